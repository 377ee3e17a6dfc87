// Stand-in for the Play Store's install referrer service: a Binder that answers with the referrer it was given.
package referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

public final class ReferrerService extends Binder {
    public static final int GET_REFERRER = 1;
    public final String referrer;

    public ReferrerService(String referrer) {
        this.referrer = referrer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != GET_REFERRER) return false;
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        reply.writeBundle(bundle);
        return true;
    }
}
