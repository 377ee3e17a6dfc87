// Stand-in: video host.
package app.device;

public interface VideoHost {
    void onVideoEnded();
}
