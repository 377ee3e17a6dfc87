/*
 * Stops the VPN service by sending message 4 with empty content through MessageUtil.
 */
package best.nepo.vpn.util;

import android.content.Context;

public final class Utils {
    public static final Utils INSTANCE = new Utils();

    public final void stopVService(Context context) {
        MessageUtil.INSTANCE.sendMsg2Service(context, 4, "");
    }
}
