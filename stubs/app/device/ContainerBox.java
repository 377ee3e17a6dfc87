// Stand-in for the ad SDK's part (not served): MP4 container box marker.
package app.device;

public interface ContainerBox {
}
