/*
 * Reads a JSON string from an extra of the launching intent and builds an intent from it with
 * MyApplication.buildIntent, then starts that intent. Finishes right away in every case, because a
 * parse or start failure is only printed.
 */
package best.nepo.vpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import decoder.StringDecoder;

import org.json.JSONObject;

public class StartPendingActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try
        {
            Intent sendIntent = MyApplication.buildIntent(new JSONObject(getIntent().getStringExtra(StringDecoder.decode(-232010747630805L))));
            startActivity(sendIntent);
        }
        catch (Exception e){e.printStackTrace();}
        finish();
    }
}
