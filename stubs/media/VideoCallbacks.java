// Stand-in for the ad SDK's part (not served): remote video callbacks.
package media;

import android.os.RemoteException;

public interface VideoCallbacks {
    void onReady() throws RemoteException;

    void onPlay() throws RemoteException;

    void onPause() throws RemoteException;

    void onEnd() throws RemoteException;

    void onMuteChanged(boolean muted) throws RemoteException;
}
