// Stand-in for the ad SDK's part (not served): video host.
package app.device;

public interface VideoHost {
    void onVideoEnded();
}
