/*
 * Click handler for accepting the notice dialog; it keeps the ConfigTask so it can reach the
 * splash activity through it.
 */
package best.nepo.vpn.activity;

import android.view.View;

public final class NoticeAcceptListener implements View.OnClickListener {
    public final SplashActivity.ConfigTask configTask;

    // Accepting the notice goes on just as dismissing the update does.
    @Override
    public final void onClick(View v) {
        new UpdateDismissListener(configTask).onClick(v);
    }

    public NoticeAcceptListener(SplashActivity.ConfigTask configTask) {
        this.configTask = configTask;
    }
}
