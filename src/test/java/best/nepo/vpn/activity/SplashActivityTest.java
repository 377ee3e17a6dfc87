/*
 * Robolectric tests of SplashActivity's start-up: the stored language index, the install referrer,
 * config handling, and the update, notice and retry dialogs. AsyncTasks run in place, and most
 * tests feed ConfigTask.onPostExecute a config built here rather than rely on a fetch. Moving to
 * MainActivity needs both the splash timeout and the config. Static flags on TunnelService, AdSdk
 * and AdUtils persist between tests, so they are reset afterwards.
 */
package best.nepo.vpn.activity;

import static decoder.StringDecoder.decode;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import best.nepo.vpn.AppStart;
import best.nepo.vpn.MyApplication;
import best.nepo.vpn.R;
import best.nepo.vpn.util.AdUtils;

import java.time.Duration;

import nativeads.AdSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;

import tunnel.TunnelService;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<SplashActivity> controller;

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopVpn() {
        TunnelService.running = false;
        AdSdk.initialized = false;
        AdUtils.isShowAds = true;
    }

    private SplashActivity start() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling runs the work the activity posted during setup, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Builds a server response: a one-element server list, the ads flag, the version and notice
     * numbers each in its own object, and an update link, Base64-encoded as
     * MyApplication.decodeResponse expects. 12 for both numbers opens no dialog, 13 as version
     * opens the update dialog, and 13 as notice opens the notice dialog.
     */
    private static String config(int version, int notice, int ads) throws Exception {
        JSONObject config = new JSONObject()
                .put(decode(-224838152246485L), new JSONArray().put("server-1"))
                .put(decode(-224786612638933L), ads)
                .put(decode(-224593339110613L), new JSONObject().put(decode(-224679238456533L), version))
                .put(decode(-225190339564757L), new JSONObject().put(decode(-225138799957205L), notice))
                .put(decode(-214195223286997L), new JSONObject().put(decode(-214143683679445L), "https://example.org/update"));
        return MyApplication.encodeBase64(config.toString());
    }

    private static TextView view(SplashActivity activity, int id) {
        return activity.dialog.getWindow().findViewById(id);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void awaitLog(String message) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart (about four seconds), because the log line may need
        // real time to appear; on timeout it just returns, and the next assertion fails.
        for (int i = 0; i < 200 && ShadowLog.getLogs().stream().noneMatch(log -> log.msg.equals(message)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firstRunStoresLanguageAndGoesOnTwoSecondsAfterConfig() throws Exception {
        SplashActivity activity = start();
        assertTrue(MyApplication.prefs().contains(decode(-225765865182421L)));
        // A first run stores index 0, the only valid index into MyApplication.languages.
        assertEquals(0, MyApplication.getPrefInt(-1, decode(-225765865182421L)));
        activity.new ConfigTask().onPostExecute(config(12, 12, 0));
        assertTrue(activity.configReady);
        // With the config ready, the move waits for the timeout: nothing has started at 1900 ms,
        // and MainActivity starts at 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void referrerFromThePlayStoreIsStored() throws Exception {
        AppStart.installPlayStore("utm_source=test");
        start();
        awaitLog("Install Referrer service connected.");
        // The stored value must be exactly the string passed to installPlayStore.
        assertEquals("utm_source=test", MyApplication.getPrefString(decode(-214302597469397L), null));
    }

    @Test
    public void withoutPlayStoreNoReferrerIsStored() throws Exception {
        start();
        awaitLog("Install Referrer service unavailable on device.");
        assertNull(MyApplication.getPrefString(decode(-214302597469397L), null));
    }

    @Test
    public void runningVpnMarksActiveAndKeepsAdsOff() throws Exception {
        TunnelService.running = true;
        SplashActivity activity = start();
        assertTrue(activity.vpnActive);
        // Even with ads on in the config, a running VPN keeps the ad SDK uninitialized.
        activity.new ConfigTask().onPostExecute(config(12, 12, 1));
        assertFalse(AdSdk.initialized);
        controller.destroy();
        // Destroying the activity must unregister stateReceiver.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == activity.stateReceiver));
    }

    @Test
    public void failedFetchOffersRetryAndExit() {
        // No config is fed here, so the fetch fails and the error dialog shows.
        SplashActivity activity = start();
        assertTrue(activity.dialog.isShowing());
        assertEquals(decode(-226161002173653L), view(activity, R.id.dialog_message).getText().toString());
        android.app.AlertDialog first = activity.dialog;
        // button1 retries: the old dialog closes and a new one replaces it; button2 then exits.
        view(activity, R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertNotSame(first, activity.dialog);
        assertTrue(activity.dialog.isShowing());
        view(activity, R.id.button2).performClick();
        assertTrue(activity.isFinishing());

        // An activity destroyed right after create must not show a dialog once the fetch result
        // arrives.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).create().destroy().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(left.dialog);
    }

    @Test
    public void configIsAppliedAndChecked() throws Exception {
        SplashActivity activity = start();
        activity.new ConfigTask().onPostExecute(config(12, 12, 0));
        assertEquals(0, MyApplication.config.getInt(decode(-224786612638933L)));
        // The server list is stored in preferences as JSON text.
        assertEquals("[\"server-1\"]", MyApplication.getPrefString(decode(-224773727737045L), null));
        assertFalse(AdUtils.isShowAds);
        // Applying this config must call Process.killProcess on the app's own pid; Robolectric
        // records the call instead of killing, so the test can go on.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        activity.new ConfigTask().onPostExecute(config(12, 12, 1));
        // A second config with ads on must initialize the ad SDK.
        assertTrue(AdSdk.initialized);
    }

    @Test
    public void updateDialogOpensLinkOrGoesOn() throws Exception {
        SplashActivity activity = start();
        activity.new ConfigTask().onPostExecute(config(13, 12, 0));
        assertEquals(decode(-225022835840213L), view(activity, R.id.dialog_message).getText().toString());
        // button2 dismisses, and because the timeout has not elapsed yet, UpdateDismissListener
        // only sets configReady.
        view(activity, R.id.button2).performClick();
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.configReady);
        // The dismissed dialog's button1 still responds: it opens the update link in a VIEW intent
        // and finishes the activity.
        view(activity, R.id.button1).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/update", link.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noticeDialogGoesOnOrCloses() throws Exception {
        SplashActivity activity = start();
        // Letting the two-second timeout pass first means accepting the notice moves to
        // MainActivity at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.new ConfigTask().onPostExecute(config(12, 13, 0));
        assertEquals(decode(-225194634532053L), view(activity, R.id.dialog_message).getText().toString());
        view(activity, R.id.button1).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        SplashActivity other = start();
        other.new ConfigTask().onPostExecute(config(12, 13, 0));
        // button2 runs NoticeDismissListener: it closes the dialog and finishes, and no
        // MainActivity starts.
        view(other, R.id.button2).performClick();
        assertFalse(other.dialog.isShowing());
        assertTrue(other.isFinishing());
        assertNull(nextStarted());
    }
}
