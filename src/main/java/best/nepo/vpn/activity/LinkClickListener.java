/*
 * Click handler for the first button of the splash screen's first config-driven dialog. It reads a
 * URL from a nested config object, opens it with MyApplication.openLink, and then finishes the
 * splash activity even if reading the URL failed.
 */
package best.nepo.vpn.activity;

import android.view.View;

import best.nepo.vpn.MyApplication;

import decoder.StringDecoder;

import org.json.JSONException;

public final class LinkClickListener implements View.OnClickListener {
    public final SplashActivity.ConfigTask configTask;

    @Override
    public final void onClick(View v) {
        try {
            String url = MyApplication.config.getJSONObject(StringDecoder.decode(-214195223286997L)).getString(StringDecoder.decode(-214143683679445L));
            MyApplication.openLink(configTask.outerActivity, url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        configTask.outerActivity.finish();
    }

    public LinkClickListener(SplashActivity.ConfigTask configTask) {
        this.configTask = configTask;
    }
}
