/*
 * Robolectric tests of MainActivity's session timer. Each test stores a connect time some seconds
 * in the past and marks TunnelService as running. It then checks that the activity either ticks
 * once a second or, past the limit, stops the VPN.
 */
package best.nepo.vpn.activity;

import static decoder.StringDecoder.decode;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import best.nepo.vpn.MyApplication;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import tunnel.TunnelService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void connect() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TunnelService.running = true;
        // The 60 values set the limit that the tests straddle with 10 and 61 seconds.
        MyApplication.config = new JSONObject().put(decode(-215780066219221L), 1)
                .put(decode(-216200973014229L), 60).put(decode(-216093598831829L), 60);
    }

    @After
    public void disconnect() {
        TunnelService.running = false;
    }

    private MainActivity connectedSecondsAgo(int seconds) {
        // Stores the connect time as millisecond text, as MainActivity does on state 31, then
        // idles the looper so posted ticks run before the checks.
        MyApplication.putPrefString(decode(-216256807589077L), String.valueOf(System.currentTimeMillis() - seconds * 1000L));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void timerTicksEachSecondUnderTheLimit() {
        MainActivity activity = connectedSecondsAgo(10);
        assertTrue(activity.isConnected);
        assertEquals(decode(-216140843472085L), activity.timerText.getText().toString());
        // The next tick must be due exactly one second after now.
        assertEquals(Duration.ofSeconds(1), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
                .minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis())));
    }

    @Test
    public void sessionLimitStopsTheVpnAndForgetsTheConnectTime() {
        MainActivity activity = connectedSecondsAgo(61);
        // 61 seconds is past 60, so the VPN must be stopped, the activity disconnected and the
        // connect time removed.
        assertFalse(TunnelService.running);
        assertFalse(activity.isConnected);
        assertFalse(MyApplication.prefs().contains(decode(-216256807589077L)));
    }
}
