/*
 * Both methods serve other code as well. SplashActivityTest calls installPlayStore to give the
 * referrer client a store to bind to. start() drives SplashActivity for three seconds of
 * main-looper time, then prints either the dialog that is showing or the screen the app moved to.
 */
package best.nepo.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.widget.TextView;

import best.nepo.vpn.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import referrer.ReferrerService;

// The start (not a test: its name is outside surefire's patterns): plays the phone's part under Robolectric,
// with the Play Store's referrer service stand-in in place, launches the launcher activity and prints the screen.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Registers the store package, resolves the referrer bind intent to its service, and routes
     * bindService for that intent to a ReferrerService that answers with the given referrer.
     */
    public static void installPlayStore(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName name = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(name);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = store.packageName;
        info.serviceInfo.name = name.getClassName();
        // Without this resolve entry no bind can be attempted; when installPlayStore is not
        // called, SplashActivityTest expects the "unavailable" log instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, new ReferrerService(referrer));
    }

    @Test
    public void start() {
        installPlayStore("utm_source=start");
        // Runs every AsyncTask at once on the calling thread, so tasks the activity starts finish
        // before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds covers the two-second splash delay that SplashActivityTest measures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.dialog_message)).getText());
            System.out.println("[" + ((TextView) dialog.findViewById(R.id.button1)).getText() + "] ["
                    + ((TextView) dialog.findViewById(R.id.button2)).getText() + "]");
        } else {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // With no started activity, the splash is still the screen; otherwise the short class
            // name, such as .activity.MainActivity, is printed.
            System.out.println("Screen: " + (next == null ? "splash" : next.getComponent().getShortClassName()));
        }
    }
}
