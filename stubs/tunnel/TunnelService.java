// Stand-in for the VPN tunnel's service process: no tunnel, it only keeps running or not and answers
// each message (1 state, 3 start, 4 stop) with a state broadcast: 11 running, 12 stopped, 31 started, 41 stopped.
package tunnel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import decoder.StringDecoder;

public final class TunnelService extends BroadcastReceiver {
    public static boolean running;

    @Override
    public void onReceive(Context context, Intent intent) {
        int state;
        switch (intent.getIntExtra("what", 0)) {
            case 1:
                state = running ? 11 : 12;
                break;
            case 3:
                running = true;
                state = 31;
                break;
            case 4:
                running = false;
                state = 41;
                break;
            default:
                return;
        }
        context.sendBroadcast(new Intent(StringDecoder.decode(-225744390345941L)).setPackage(context.getPackageName())
                .putExtra(StringDecoder.decode(-214281122632917L), state));
    }
}
