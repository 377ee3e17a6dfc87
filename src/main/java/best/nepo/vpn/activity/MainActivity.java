/*
 * Shows the connection timer. onCreate registers stateReceiver and then sends message 1 to the
 * service. Each state broadcast updates isConnected, and states 11 and 31 also restart the
 * CountdownUpdater chain on timerHandler. onDestroy unregisters the receiver and clears
 * timerHandler, so no tick runs after the activity is gone.
 */
package best.nepo.vpn.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import best.nepo.vpn.MyApplication;
import best.nepo.vpn.R;
import best.nepo.vpn.util.MessageUtil;

import compat.CompatActivity;

import decoder.StringDecoder;

public class MainActivity extends CompatActivity {
    public boolean isConnected = false;
    public TextView timerText;
    public final Handler timerHandler = new Handler();

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(StringDecoder.decode(-214281122632917L), 0);
            // Only 31 stores the connect time, as millisecond text, and raises the history count
            // by one; 11 connects without changing either.
            if (state == 31) {
                MyApplication.putPrefString(StringDecoder.decode(-216256807589077L), String.valueOf(System.currentTimeMillis()));
                MyApplication.putPrefInt(MyApplication.getHistoryCount() + 1, MyApplication.HISTORY_COUNT);
            }
            if (state == 11 || state == 31) {
                isConnected = true;
                // Dropping pending callbacks first keeps a single updater chain, even when connect
                // states arrive twice.
                timerHandler.removeCallbacksAndMessages(null);
                timerHandler.post(new CountdownUpdater(MainActivity.this));
            } else if (state == 12 || state == 32 || state == 41) {
                isConnected = false;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        timerText = findViewById(R.id.timer_text);
        registerReceiver(stateReceiver, new IntentFilter(StringDecoder.decode(-225744390345941L)));
        // The receiver is registered before this request, so a state sent in answer is not missed.
        MessageUtil.INSTANCE.sendMsg2Service(getApplication(), 1, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(stateReceiver);
        timerHandler.removeCallbacksAndMessages(null);
    }

    public static class DisconnectTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... strings) {
            // Removes the stored connect time in the background; MainActivityTest expects the key
            // to be gone once the session limit ends the connection.
            MyApplication.prefs().edit().remove(StringDecoder.decode(-216256807589077L)).apply();
            return null;
        }
    }
}
