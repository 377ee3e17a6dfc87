/*
 * Entry screen that loads the remote configuration before opening MainActivity. onCreate saves the
 * device language index on first run and applies the locale. It then starts a thread that queries
 * the Play Store install referrer service, registers a receiver that tracks VPN state broadcasts,
 * and runs ConfigTask. ConfigTask posts a signed, Base64-encoded device report, stores the parsed
 * reply in MyApplication.config, and then shows one of two dialogs or moves on. MainActivity opens
 * only once both the 2-second timer has fired and the config has loaded, coordinated on the main
 * thread through timeoutElapsed, configReady and navigated; a failed load shows a retry/exit
 * dialog.
 */
package best.nepo.vpn.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import logging.AppLogger;

import best.nepo.vpn.MyApplication;
import best.nepo.vpn.R;
import best.nepo.vpn.util.AdUtils;
import best.nepo.vpn.util.MessageUtil;

import decoder.StringDecoder;

import compat.CompatActivity;

import dialogs.DialogExitListener;

import referrer.ReferrerClient;
import referrer.ReferrerStateListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class SplashActivity extends CompatActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Holds the dialog currently built by ConfigTask, so RetryClickListener can dismiss it before
     * retrying.
     */
    public AlertDialog dialog;
    /**
     * Set just before MainActivity is started, so the timer and ConfigTask cannot both start it.
     */
    public boolean navigated = false;
    /**
     * Set by the 2-second timer when it fires before the config is ready, so onPostExecute then
     * navigates by itself.
     */
    public boolean timeoutElapsed = false;
    /**
     * Set by onPostExecute when the config arrives before the timer, so the timer then navigates.
     */
    public boolean configReady = false;

    public BroadcastReceiver stateReceiver;
    /**
     * Updated by stateReceiver. When true at config time, ad setup and loading are skipped.
     */
    public boolean vpnActive = false;
    public ReferrerClient installReferrerClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This block runs while a boolean preference is true or absent, and it writes false to a
        // boolean preference. If no entry in languages matches the system language, no index is
        // stored.
        if (MyApplication.getPrefBoolean(StringDecoder.decode(-225894714201301L), true)) {
            MyApplication.putPrefBoolean(StringDecoder.decode(-225701440672981L), false);
            for (int i = 0; i < MyApplication.languages.length; i++) {
                if (MyApplication.languages[i].equals(MyApplication.getLocale().getLanguage())) {
                    // In this helper the value comes first and the key second, the same order as
                    // in getPrefInt(0, key) below. The break keeps the first match.
                    MyApplication.putPrefInt(i, StringDecoder.decode(-225765865182421L));
                    break;
                }
            }
        }
        // The locale is applied before setContentView, so the layout inflates with that language's
        // resources.
        MyApplication.applyLocale(this);
        setContentView(R.layout.activity_splash);


        // Referrer setup runs on a plain thread. The listener is called directly from this thread
        // on early exits, or later through the service connection after a successful bind.
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Kept in a field so the listener can read referrer details from the same client.
                installReferrerClient = new ReferrerClient(SplashActivity.this);
                ReferrerClient client = installReferrerClient;
                ReferrerStateListener installReferrerStateListener = new ReferrerStateListener() {
                    @Override
                    public void onSetupFinished(int responseCode) {
                        // Only code 0, which the code below passes when a connection is already
                        // valid, reads and stores the referrer. Codes 1 to 4, passed on failures,
                        // are ignored.
                        switch (responseCode) {
                            case 0:
                                try {
                                    String referrerUrl = installReferrerClient.getReferrerDetails().bundle.getString("install_referrer");
                                    MyApplication.putPrefString(StringDecoder.decode(-214302597469397L), referrerUrl);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }

                    }
                };

                // Connect to the Play Store install referrer service
                int state = client.clientState;
                // The log messages below show the states in use: 2 is connected, 1 is connecting,
                // 3 is closed, and 0 lets setup proceed.
                if (state == 2 && client.service != null && client.connection != null) {
                    AppLogger.debug("Service connection is valid. No need to re-initialize.");
                    installReferrerStateListener.onSetupFinished(0);
                    return;
                }
                if (state == 1) {
                    AppLogger.warn("Client is already in the process of connecting to the service.");
                    installReferrerStateListener.onSetupFinished(3);
                    return;
                }
                if (state == 3) {
                    AppLogger.warn("Client was already closed and can't be reused. Please create another instance.");
                    installReferrerStateListener.onSetupFinished(3);
                    return;
                }
                AppLogger.debug("Starting install referrer service setup.");
                // An explicit intent to the Play Store referrer service. queryIntentServices
                // checks that it resolves before any bind is tried.
                Intent serviceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                serviceIntent.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(serviceIntent, 0);
                ServiceInfo serviceInfo;
                // serviceInfo is only assigned once the list is known to be non-empty.
                if (services == null || services.isEmpty() || (serviceInfo = services.get(0).serviceInfo) == null) {
                    client.clientState = 0;
                    AppLogger.debug("Install Referrer service unavailable on device.");
                    installReferrerStateListener.onSetupFinished(2);
                    return;
                }
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                // The bind is tried only when the resolved service belongs to com.android.vending,
                // has a name, and the Play Store versionCode is at least 80837300, the minimum
                // named by the log message below. Every other case falls through to the
                // incompatible branch.
                if ("com.android.vending".equals(packageName) && name != null) {
                    PackageManager packageManager = client.context.getPackageManager();
                    boolean supported;
                    try {
                        supported = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300;
                    } catch (PackageManager.NameNotFoundException e) {
                        supported = false;
                    }
                    if (supported) {
                        Intent bindIntent = new Intent(serviceIntent);
                        // The connection is stored on the client before binding, so a later setup
                        // sees it through client.connection.
                        ReferrerClient.ReferrerServiceConnection connection = client.connection =
                                client.new ReferrerServiceConnection(installReferrerStateListener);
                        boolean bound;
                        try {
                            bound = client.context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                        } catch (SecurityException e) {
                            AppLogger.warn("No permission to connect to service.");
                            client.clientState = 0;
                            installReferrerStateListener.onSetupFinished(4);
                            return;
                        }
                        // After a successful bind, the result arrives later through the
                        // connection's listener, so nothing more is done here.
                        if (bound) {
                            AppLogger.debug("Service was bonded successfully.");
                            return;
                        }
                        AppLogger.warn("Connection to service is blocked.");
                        // Each failure path resets clientState to 0, which lets a later setup
                        // start again.
                        client.clientState = 0;
                        installReferrerStateListener.onSetupFinished(1);
                        return;
                    }
                }
                AppLogger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
                client.clientState = 0;
                installReferrerStateListener.onSetupFinished(2);
            }
        };


        thread.start();
        // Maps integer extras to vpnActive: 11 and 31 set it true, while 12, 32 and 41 set it
        // false. Any other value leaves it unchanged. Each branch reads an extra under its own
        // decoded key.
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra(StringDecoder.decode(-214281122632917L), 0) == 11) {
                    vpnActive = true;
                } else if (intent.getIntExtra(StringDecoder.decode(-214401381717205L), 0) == 12) {
                    vpnActive = false;
                } else if (intent.getIntExtra(StringDecoder.decode(-214384201848021L), 0) == 31) {
                    vpnActive = true;
                } else if (intent.getIntExtra(StringDecoder.decode(-214367021978837L), 0) == 32 || intent.getIntExtra(StringDecoder.decode(-214349842109653L), 0) == 41) {
                    vpnActive = false;
                }
            }
        };

        // Registered before ConfigTask starts, so vpnActive can reflect broadcasts that arrive
        // before the config reply is handled.
        registerReceiver(stateReceiver, new IntentFilter(StringDecoder.decode(-225744390345941L)));
        MessageUtil.INSTANCE.sendMsg2Service(getApplication(), 1, StringDecoder.decode(-226182477010133L));

        ConfigTask configTask = new ConfigTask();
        configTask.execute(new Void[0]);


        // Enforces a 2-second minimum on the splash screen. If the config is already ready it
        // navigates; otherwise it sets the flag and leaves navigation to onPostExecute. Both run
        // on the main thread, so the flags need no locking.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (navigated) return;
                timeoutElapsed = true;
                if (configReady) {
                    navigated = true;
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // Failures while unregistering are printed, so onDestroy still completes.
            if (stateReceiver != null) unregisterReceiver(stateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground builds and sends the request off the main thread and returns the response as
     * a String. onPostExecute handles it on the main thread.
     */
    public final class ConfigTask extends AsyncTask {

        /**
         * Gives the click listeners access to the activity that owns this task.
         */
        public final SplashActivity outerActivity = SplashActivity.this;

        @Override
        public final Object doInBackground(Object[] params) {
            String response = "";
            try {
                String android_id = Settings.Secure.getString(getContentResolver(), StringDecoder.decode(-214676259624149L));
                // The identifier sent is ANDROID_ID, then a decoded separator, then the package
                // name.
                android_id = android_id + StringDecoder.decode(-214611835114709L) + getPackageName();

                JSONObject postData = new JSONObject();
                postData.put(StringDecoder.decode(-214620425049301L), StringDecoder.decode(-214452921324757L));
                postData.put(StringDecoder.decode(-214513050866901L), getPackageName());
                // The constant 12 is sent here and is also the threshold for both dialogs in
                // onPostExecute.
                postData.put(StringDecoder.decode(-214869533152469L), 12);
                postData.put(StringDecoder.decode(-214830878446805L), MyApplication.versionName);
                postData.put(StringDecoder.decode(-214912482825429L), android_id);
                postData.put(StringDecoder.decode(-214727799231701L), MyApplication.getSignature());
                postData.put(StringDecoder.decode(-214706324395221L), MyApplication.getCarrier(SplashActivity.this));
                postData.put(StringDecoder.decode(-214800813675733L), MyApplication.c2(SplashActivity.this));
                postData.put(StringDecoder.decode(-214792223741141L), Build.VERSION.SDK_INT);
                postData.put(StringDecoder.decode(-214775043871957L), MyApplication.getRegion());
                postData.put(StringDecoder.decode(-215148706026709L), Build.MANUFACTURER);
                postData.put(StringDecoder.decode(-215092871451861L), Build.MODEL);
                postData.put(StringDecoder.decode(-215221720470741L), MyApplication.getTimezone());
                postData.put(StringDecoder.decode(-215161590928597L), MyApplication.getInstallSource(SplashActivity.this));
                postData.put(StringDecoder.decode(-215002677138645L), MyApplication.vpn_history(SplashActivity.this, String.valueOf(MyApplication.getPrefInt(0, StringDecoder.decode(-215088576484565L))), MyApplication.getHistoryCount()));
                postData.put(StringDecoder.decode(-215402109097173L), MyApplication.getPrefString(StringDecoder.decode(-215475123541205L), StringDecoder.decode(-215290439947477L)));
                postData.put(StringDecoder.decode(-215268965110997L), MyApplication.getPrefString(StringDecoder.decode(-215230310405333L), StringDecoder.decode(-215346274522325L)));
                // The URL comes from a stored preference, falls back to getConfigServer, and is
                // passed through buildUrl.
                String myurl = MyApplication.buildUrl(MyApplication.getPrefString(StringDecoder.decode(-215341979555029L), MyApplication.getConfigServer(SplashActivity.this)));
                URL url =  new URL(myurl);
                HttpURLConnection con = ((HttpURLConnection) url.openConnection());
                // Both timeouts are 10 s. A timeout throws, and the catch below turns it into a
                // fallback response.
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.setRequestMethod(StringDecoder.decode(-215303324849365L));
                String nonce = UUID.randomUUID().toString();
                // The nonce and timestamp are added before encoding, so they are part of the body.
                // The signature covers the Base64 body together with the nonce and is sent as a
                // request header.
                postData.put(StringDecoder.decode(-224490259895509L), nonce);
                postData.put(StringDecoder.decode(-224473080026325L), System.currentTimeMillis());
                String data64= MyApplication.encodeBase64(postData.toString());
                String sign = MyApplication.sign(SplashActivity.this, data64, nonce);
                con.setRequestProperty(StringDecoder.decode(-224447310222549L), sign);
                con.setDefaultUseCaches(false);
                con.setUseCaches(false);
                // Opening the output stream begins the request body, which is written once and
                // then closed before the response code is read.
                OutputStream os = con.getOutputStream();

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StringDecoder.decode(-224567569306837L)));
                writer.write(data64);
                writer.flush();
                writer.close();
                os.close();

                // Body lines are appended to this starting value with no separators between them.
                response = StringDecoder.decode(-224524619633877L);
                // Any status other than 200 leaves the response at its starting value.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) { //response code 200 means everything is ok
                    BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String line;
                    while ((line = br.readLine()) != null) {
                        response += line;
                    }
                    br.close();

                }
                con.disconnect();
                // The process exits if the app signature differs from the value convert_int(555)
                // returns.
                if (!MyApplication.getSignature().equals(MyApplication.convert_int(555))) {
                    System.exit(0);
                }
                // The reply is kept only if it differs from a decoded value and starts and ends
                // with decoded markers; two replacements are then applied. Any other reply becomes
                // a decoded fallback.
                if (!response.trim().equals(StringDecoder.decode(-224537504535765L)) &&
                        response.startsWith(StringDecoder.decode(-224533209568469L)) &&
                        response.endsWith(StringDecoder.decode(-224365705843925L))
                ) {
                    response = response.replace(StringDecoder.decode(-224331346105557L), StringDecoder.decode(-224421540418773L));
                    response = response.replace(StringDecoder.decode(-224434425320661L), StringDecoder.decode(-224400065582293L));
                } else {
                    response = StringDecoder.decode(-224395770614997L);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception also yields a decoded string instead of propagating.
                response = StringDecoder.decode(-224374295778517L);

            }
            return response;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public final void onPostExecute(Object object) {
            // doInBackground only returns Strings, so this cast holds.
            String response = (String) object;
            super.onPostExecute(response);
            // A response equal to this decoded value skips parsing and goes to the retry dialog.
            if (!response.trim().equals(StringDecoder.decode(-224370000811221L))) {
                try {
                    String configText = response.trim();
                    // If decoding or JSON parsing fails, the catch below lets control reach the
                    // retry dialog.
                    configText = MyApplication.decodeResponse(configText);
                    MyApplication.config = new JSONObject(configText);

                    // The process is killed on a signature mismatch, or when a certain config key
                    // holds a non-null value.
                    if(!MyApplication.getSignature().equals(MyApplication.convert_int(555))){
                        Process.killProcess(Process.myPid());
                    }
                    if(!MyApplication.config.isNull(StringDecoder.decode(-224382885713109L))){
                        Process.killProcess(Process.myPid());
                    }

                    // A config array is saved to preferences as JSON text.
                    MyApplication.putPrefString(StringDecoder.decode(-224773727737045L), MyApplication.config.getJSONArray(StringDecoder.decode(-224838152246485L)).toString());
                    // A zero value turns ads off. Otherwise ads are set up and loaded only while
                    // the VPN is not active.
                    if (MyApplication.config.getInt(StringDecoder.decode(-224786612638933L)) == 0) {
                        AdUtils.isShowAds = false;
                    } else {
                        if (!vpnActive) {
                            AdUtils.initAd(SplashActivity.this);
                            MyApplication.loadAds(SplashActivity.this);
                        }
                    }

                    if (MyApplication.config.getJSONObject(StringDecoder.decode(-224593339110613L)).getInt(StringDecoder.decode(-224679238456533L)) > 12) {
                        // The task can finish after the activity is gone, and showing a dialog
                        // then would fail, so it returns early.
                        if (isFinishing() || isDestroyed()) return;
                        dialog = new AlertDialog.Builder(SplashActivity.this).create();
                        LayoutInflater inflater = getLayoutInflater();
                        dialog.setView(inflater.inflate(R.layout.my_custom_dialog, null));
                        dialog.setCancelable(false);

                        // The dialog is shown before findViewById, so the view given to setView is
                        // already attached to the window.
                        dialog.show();
                        TextView textView = dialog.getWindow().findViewById(R.id.dialog_message);
                        textView.setText(StringDecoder.decode(-225022835840213L));
                        Button yes = dialog.getWindow().findViewById(R.id.button1);
                        yes.setText(StringDecoder.decode(-225379318125781L));
                        yes.setOnClickListener(new LinkClickListener(this));
                        Button no = dialog.getWindow().findViewById(R.id.button2);
                        no.setText(StringDecoder.decode(-225332073485525L));
                        no.setOnClickListener(new UpdateDismissListener(this));
                    } else if (MyApplication.config.getJSONObject(StringDecoder.decode(-225190339564757L)).getInt(StringDecoder.decode(-225138799957205L)) > 12) {
                        if (isFinishing() || isDestroyed()) return;
                        dialog = new AlertDialog.Builder(SplashActivity.this).create();
                        LayoutInflater inflater = getLayoutInflater();
                        dialog.setView(inflater.inflate(R.layout.my_custom_dialog, null));
                        dialog.setCancelable(false);

                        dialog.show();
                        TextView textView = dialog.getWindow().findViewById(R.id.dialog_message);
                        textView.setText(StringDecoder.decode(-225194634532053L));
                        Button yes = dialog.getWindow().findViewById(R.id.button1);
                        yes.setText(StringDecoder.decode(-225825994724565L));
                        yes.setOnClickListener(new NoticeAcceptListener(this));
                        Button no = dialog.getWindow().findViewById(R.id.button2);
                        no.setText(StringDecoder.decode(-225916189037781L));
                        no.setOnClickListener(new NoticeDismissListener(this));


                    } else {
                        // Without a dialog, it navigates if the timer has already fired; otherwise
                        // it sets configReady for the timer to act on.
                        if (timeoutElapsed) {
                            navigated = true;
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            configReady = true;
                        }
                    }
                    // Returning here keeps a successful load from reaching the error dialog below.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // No usable configuration: offer to retry or exit
            if (isFinishing() || isDestroyed()) return;
            // Reached on a fallback response or on any exception while handling the config.
            dialog = new AlertDialog.Builder(SplashActivity.this).create();
            LayoutInflater inflater = getLayoutInflater();
            dialog.setView(inflater.inflate(R.layout.my_custom_dialog, null));
            dialog.setCancelable(false);

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            TextView textView = dialog.getWindow().findViewById(R.id.dialog_message);
            textView.setText(StringDecoder.decode(-226161002173653L));
            Button yes = dialog.getWindow().findViewById(R.id.button1);
            yes.setText(StringDecoder.decode(-226238311584981L));
            // Retry runs a new ConfigTask, while the other button uses DialogExitListener.
            yes.setOnClickListener(new RetryClickListener(SplashActivity.this));
            Button no = dialog.getWindow().findViewById(R.id.button2);
            no.setText(StringDecoder.decode(-226332800865493L));
            no.setOnClickListener(new DialogExitListener(SplashActivity.this));

        }
    }
}
