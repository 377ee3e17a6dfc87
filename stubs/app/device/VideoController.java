// Stand-in for the ad SDK's part (not served): video controller state.
package app.device;

import media.VideoCallbacks;

public final class VideoController {
    public final Object lock = new Object();
    public boolean started;
    public VideoCallbacks callbacks;
    public VideoHost host;
}
