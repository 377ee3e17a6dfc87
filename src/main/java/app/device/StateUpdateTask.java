/*
 * Runnable that compares a player's previous and new state and mute flag, then reports the
 * differences to the owner's callbacks. Every check and call runs while holding the owner's lock.
 * The owner's started flag is shared state, set the first time ready is reported.
 */
package app.device;

import android.os.RemoteException;
import media.VideoCallbacks;

public final class StateUpdateTask implements Runnable {
    public final VideoController owner;
    public final int previousState;
    public final int newState;
    public final boolean previousMuted;
    public final boolean muted;

    @Override
    public final void run() {
        synchronized (owner.lock) {
            // Ready is reported only once per owner, the first time state 1 is seen while started
            // is false. For example, previousState 2 and newState 1 on a fresh owner trigger both
            // onReady and onPlay.
            boolean shouldReportReady = !owner.started && newState == 1;
            boolean stateChanged = previousState != newState;
            boolean shouldReportPlay = stateChanged && newState == 1;
            boolean shouldReportPause = stateChanged && newState == 2;
            boolean shouldReportStop = stateChanged && newState == 3;
            // Set before any callback runs, so a later task sees started even if a callback
            // throws.
            owner.started = owner.started || shouldReportReady;
            try {
                VideoCallbacks callbacks;
                if (shouldReportReady && (callbacks = owner.callbacks) != null) {
                    callbacks.onReady();
                }
                if (shouldReportPlay && (callbacks = owner.callbacks) != null) {
                    callbacks.onPlay();
                }
                if (shouldReportPause && (callbacks = owner.callbacks) != null) {
                    callbacks.onPause();
                }
                // The host is told the video ended even when no callbacks are registered.
                if (shouldReportStop) {
                    VideoCallbacks stopCallbacks = owner.callbacks;
                    if (stopCallbacks != null) {
                        stopCallbacks.onEnd();
                    }
                    owner.host.onVideoEnded();
                }
                if (previousMuted != muted) {
                    VideoCallbacks muteCallbacks = owner.callbacks;
                    if (muteCallbacks != null) {
                        muteCallbacks.onMuteChanged(muted);
                    }
                }
                return;
            }
            catch (RemoteException e) {
                Logs.warn("#007 Could not call remote method.", e);
                return;
            }
        }
    }

    public StateUpdateTask(VideoController owner, int previousState, int newState, boolean previousMuted, boolean muted) {
        this.owner = owner;
        this.previousState = previousState;
        this.newState = newState;
        this.previousMuted = previousMuted;
        this.muted = muted;
    }
}
