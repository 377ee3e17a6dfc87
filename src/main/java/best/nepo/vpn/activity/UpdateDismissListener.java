/*
 * Closes the splash dialog. If the splash timeout has already elapsed, it sets navigated and moves
 * to MainActivity at once. Otherwise it only sets configReady and leaves the move for when the
 * timeout ends, which is two seconds in SplashActivityTest.
 */
package best.nepo.vpn.activity;

import android.content.Intent;
import android.view.View;

public final class UpdateDismissListener implements View.OnClickListener {
    public final SplashActivity.ConfigTask configTask;

    @Override
    public final void onClick(View v) {
        SplashActivity activity = configTask.outerActivity;
        activity.dialog.dismiss();
        if (activity.timeoutElapsed) {
            activity.navigated = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            activity.configReady = true;
        }
    }

    public UpdateDismissListener(SplashActivity.ConfigTask configTask) {
        this.configTask = configTask;
    }
}
