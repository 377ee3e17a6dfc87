/*
 * Holds process-wide state and static helpers. onCreate stores the Application in app and reads
 * versionName, so every helper that touches app (prefs, its typed getters and setters,
 * getSignature) needs onCreate to have run first, or it meets a null app. The config, the native
 * ad and the version sit in static fields that all activities share. The other helpers keep no
 * state and wrap locale, SHA-256 hashing, telephony and installer queries, Base64, JSON and
 * intents.
 */
package best.nepo.vpn;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Base64;

import decoder.StringDecoder;

import nativeads.AdSdk;
import nativeads.NativeAdContent;

import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    public static final String HISTORY_COUNT = "history_count";
    /**
     * Null until assigned; SplashActivityTest expects the applied server config here, and
     * MainActivityTest sets it directly.
     */
    public static JSONObject config;
    /**
     * applyLocale indexes this array with a stored int, so with one entry only index 0 works; any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public static String[] languages = {"en"};
    public static String versionName;
    public static NativeAdContent nativeAd;
    public static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        try {
            // If the lookup fails, the exception is only printed and versionName stays null.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * All helpers share this one private file; writes go through apply(), so later reads see them
     * at once while the disk write happens in the background.
     */
    public static SharedPreferences prefs() {
        return app.getSharedPreferences("prefs", MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putPrefBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * The default comes first and the key second, unlike the boolean and string getters;
     * putPrefInt likewise takes the value first.
     */
    public static int getPrefInt(int defaultValue, String key) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putPrefInt(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getPrefString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putPrefString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static void applyLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // With nothing stored the index defaults to 0, so languages[0], "en", becomes new
        // Locale("en").
        configuration.setLocale(new Locale(languages[getPrefInt(0, StringDecoder.decode(-225765865182421L))]));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Parts go in order into one hasher, so the result is the lowercase hex SHA-256 of their
     * concatenation; with no parts it hashes empty input.
     */
    public static String sha256(byte[]... parts) {
        Hasher hasher = Hashing.sha256().newHasher();
        for (byte[] part : parts) hasher.putBytes(part);
        return hasher.hash().toString();
    }

    public static String getSignature() throws PackageManager.NameNotFoundException {
        Signature[] signatures = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        // A null signatures array becomes zero parts instead of a NullPointerException.
        byte[][] certificates = new byte[signatures == null ? 0 : signatures.length][];
        for (int i = 0; i < certificates.length; i++) certificates[i] = signatures[i].toByteArray();
        return sha256(certificates);
    }

    public static String getCarrier(Context context) {
        return ((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    public static String c2(Context context) {
        return ((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getSimCountryIso();
    }

    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public static String getInstallSource(Context context) {
        // May return null, for example when no installer is recorded for the package.
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static int getHistoryCount() {
        return getPrefInt(0, HISTORY_COUNT);
    }

    public static String vpn_history(Context context, String server, int count) throws JSONException {
        return new JSONObject().put("server", server).put("count", count).toString();
    }

    public static String getConfigServer(Context context) {
        return context.getString(R.string.config_server);
    }

    public static String buildUrl(String address) {
        return address + "/config";
    }

    public static String encodeBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Reverses encodeBase64; DEFAULT decoding also accepts line breaks, and malformed input makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static String decodeResponse(String response) {
        return new String(Base64.decode(response, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String sign(Context context, String body, String nonce) {
        // Hashes the body's UTF-8 bytes followed by the nonce's, so swapping the two changes the
        // result.
        return sha256(body.getBytes(StandardCharsets.UTF_8), nonce.getBytes(StandardCharsets.UTF_8));
    }

    public static String convert_int(int value) {
        return String.valueOf(value);
    }

    public static void loadAds(Context context) {
        // Each callback replaces nativeAd, so it holds the ad delivered last.
        AdSdk.loadNativeAd(context, ad -> nativeAd = ad);
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static Intent buildIntent(JSONObject json) throws JSONException {
        return new Intent(json.optString("action", Intent.ACTION_VIEW), Uri.parse(json.getString("url")));
    }
}
