/*
 * Runnable that refreshes MainActivity's timer text once a second while the VPN is connected. It
 * takes the elapsed seconds from a start timestamp stored in preferences. When a config value is
 * nonzero it shows the time left and stops the VPN once the session limit is reached; otherwise it
 * shows the time elapsed. It re-posts itself on timerHandler only while connected and under the
 * limit, so the loop ends on disconnect, on timeout or on a config read error.
 */
package best.nepo.vpn.activity;

import best.nepo.vpn.MyApplication;
import best.nepo.vpn.util.Utils;

import decoder.StringDecoder;

import java.util.Locale;

import org.json.JSONException;

public final class CountdownUpdater implements Runnable {
    public final MainActivity mainActivity;

    @Override
    public final void run() {
        // If not connected, nothing is re-posted, which ends the loop.
        if (mainActivity.isConnected) {
            try {
                if (MyApplication.config.getInt(StringDecoder.decode(-215780066219221L)) != 0) {
                    long connectedTime = System.currentTimeMillis() - Long.parseLong(MyApplication.getPrefString(StringDecoder.decode(-216256807589077L), StringDecoder.decode(-216192383079637L)));
                    // Converts the millisecond difference to whole seconds, e.g. 125400 ms gives
                    // 125 s.
                    connectedTime = (int) connectedTime / 1000;
                    // Once the limit is reached, the service is stopped and DisconnectTask runs,
                    // and this runnable is not posted again.
                    if ((int) connectedTime >= MyApplication.config.getInt(StringDecoder.decode(-216200973014229L))) {
                        Utils.INSTANCE.stopVService(mainActivity);
                        MainActivity.DisconnectTask disconnectTask = new MainActivity.DisconnectTask();
                        disconnectTask.execute(new String[0]);

                    } else {
                        int sessionTime = MyApplication.config.getInt(StringDecoder.decode(-216093598831829L));
                        // Example: a limit of 3600 and 125 s elapsed leave 3475 s, shown as 0 h,
                        // 57 min and 55 s.
                        int remaining = sessionTime - (int) connectedTime;
                        int hours = remaining / 3600;
                        int minutes = (remaining % 3600) / 60;
                        int seconds = remaining % 60;
                        String formattedTime = String.format(Locale.getDefault(), StringDecoder.decode(-216140843472085L), hours, minutes, seconds);
                        mainActivity.timerText.setText(formattedTime);
                        mainActivity.timerHandler.postDelayed(this, 1000);
                    }
                } else {
                    long connectedTime = System.currentTimeMillis() - Long.parseLong(MyApplication.getPrefString(StringDecoder.decode(-216488735823061L), StringDecoder.decode(-216596110005461L)));
                    connectedTime = (int) connectedTime / 1000;
                    // Count-up mode, e.g. 3725 s gives 1 h, 2 min and 5 s.
                    int hours = (int) connectedTime / 3600;
                    int minutes = ((int) connectedTime % 3600) / 60;
                    int seconds = (int) connectedTime % 60;
                    String formattedTime = String.format(Locale.getDefault(), StringDecoder.decode(-216570340201685L), hours, minutes, seconds);
                    mainActivity.timerText.setText(formattedTime);
                    mainActivity.timerHandler.postDelayed(this, 1000);
                }
            } catch (JSONException e) {
                // A failed config read ends the loop, since the re-post is skipped.
                e.printStackTrace();
            }
        }
    }

    public CountdownUpdater(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
