/*
 * Closes the notice dialog and finishes the splash activity without opening MainActivity, which
 * SplashActivityTest checks by finding no started activity.
 */
package best.nepo.vpn.activity;

import android.view.View;

public final class NoticeDismissListener implements View.OnClickListener {
    public final SplashActivity.ConfigTask configTask;

    @Override
    public final void onClick(View v) {
        configTask.outerActivity.dialog.dismiss();
        configTask.outerActivity.finish();
    }

    public NoticeDismissListener(SplashActivity.ConfigTask configTask) {
        this.configTask = configTask;
    }
}
