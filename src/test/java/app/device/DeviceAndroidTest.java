/*
 * Robolectric tests of two parts. The first is the battery writer that ServiceInitializer yields,
 * which must add a battery bundle under device without losing other device fields. The second is
 * StateUpdateTask, whose runs must report each state change to VideoCallbacks exactly once,
 * followed by the host.
 */
package app.device;

import static android.os.BatteryManager.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import media.VideoCallbacks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndroidTest {
    @Test
    public void batteryWriterFillsDeviceBundle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Level 30 out of scale 200 must become battery_level 30 / 200 = 0.15, and status FULL
        // must give is_charging true.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, 30)
                .putExtra(EXTRA_SCALE, 200).putExtra(EXTRA_STATUS, BATTERY_STATUS_FULL));
        // start() returns a future whose value is the SignalWriter; the test waits at most five
        // seconds for it.
        ListenableFuture<Object> future = new ServiceInitializer(new TaskScheduler(), new SignalConfig(), app, new EventLogger()).start();
        Bundle signals = new Bundle(), device = new Bundle();
        device.putString("model", "x");
        signals.putBundle("device", device);
        ((SignalWriter) future.get(5, TimeUnit.SECONDS)).apply(signals);
        Bundle battery = signals.getBundle("device").getBundle("battery");
        assertEquals(0.15, battery.getDouble("battery_level"), 1e-9);
        assertTrue(battery.getBoolean("is_charging"));
        // The existing model entry must survive, so the writer adds to the device bundle instead
        // of replacing it.
        assertEquals("x", signals.getBundle("device").getString("model"));
    }

    @Test
    public void stateUpdatesReportEachTransitionOnce() {
        List<String> calls = new ArrayList<>();
        VideoController c = new VideoController();
        c.host = () -> calls.add("host");
        c.callbacks = new VideoCallbacks() {
            public void onReady() { calls.add("ready"); }
            public void onPlay() { calls.add("play"); }
            public void onPause() { calls.add("pause"); }
            public void onEnd() { calls.add("end"); }
            public void onMuteChanged(boolean muted) throws RemoteException {
                if (!muted) throw new RemoteException("gone");
                calls.add("muted");
            }
        };
        // Each run reports one step; together the four runs must give exactly the order asserted
        // below, with no repeats.
        new StateUpdateTask(c, 0, 1, false, false).run();
        new StateUpdateTask(c, 1, 2, false, false).run();
        new StateUpdateTask(c, 2, 1, false, true).run();
        new StateUpdateTask(c, 1, 3, true, true).run();
        assertEquals(List.of("ready", "play", "pause", "play", "muted", "end", "host"), calls);
        // Only onMuteChanged(false) throws in these callbacks; the run must not pass the
        // RemoteException on but must log it as a warning.
        new StateUpdateTask(c, 3, 3, true, false).run();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.WARN && l.throwable instanceof RemoteException));
    }
}
