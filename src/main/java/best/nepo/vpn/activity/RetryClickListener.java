/*
 * Retry button of the splash error dialog: dismisses the dialog and runs a new ConfigTask, because
 * an AsyncTask instance can only be executed once.
 */
package best.nepo.vpn.activity;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final SplashActivity splashActivity;

    @Override
    public final void onClick(View view) {
        splashActivity.dialog.dismiss();
        SplashActivity.ConfigTask configTask = splashActivity.new ConfigTask();
        configTask.execute(new Void[0]);

    }

    public RetryClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
