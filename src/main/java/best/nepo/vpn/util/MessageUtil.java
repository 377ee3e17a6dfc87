/*
 * Sends numbered messages to the VPN service as broadcasts; MainActivity sends 1 when it is
 * created, and Utils.stopVService sends 4.
 */
package best.nepo.vpn.util;

import android.content.Context;
import android.content.Intent;

public final class MessageUtil {
    public static final MessageUtil INSTANCE = new MessageUtil();
    public static final String SERVICE_ACTION = "best.nepo.vpn.SERVICE";

    // Hands a message to the VPN service process, which answers with a state broadcast.
    public final void sendMsg2Service(Context context, int what, String content) {
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(new Intent(SERVICE_ACTION).setPackage(context.getPackageName())
                .putExtra("what", what).putExtra("content", content));
    }
}
