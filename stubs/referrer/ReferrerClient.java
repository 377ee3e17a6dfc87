// Small working replacement of the Install Referrer library's client (served only as an AAR):
// the caller drives the setup through its public fields; states 0 disconnected, 1 connecting, 2 connected, 3 closed.
package referrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import logging.AppLogger;

public class ReferrerClient {
    public final Context context;
    public int clientState;
    public IBinder service;
    public ReferrerServiceConnection connection;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public ReferrerDetails getReferrerDetails() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // If not connected, service is null and this throws NullPointerException; the library
            // throws IllegalStateException instead.
            service.transact(ReferrerService.GET_REFERRER, data, reply, 0);
            return new ReferrerDetails(reply.readBundle(Bundle.class.getClassLoader()));
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final class ReferrerServiceConnection implements ServiceConnection {
        public final ReferrerStateListener listener;

        public ReferrerServiceConnection(ReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            AppLogger.debug("Install Referrer service connected.");
            service = binder;
            clientState = 2;
            listener.onSetupFinished(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The library also calls its listener's disconnect callback here; this stub does not.
            AppLogger.warn("Install Referrer service disconnected.");
            service = null;
            clientState = 0;
        }
    }
}
