// Stand-in: MP4 container box marker.
package app.device;

public interface ContainerBox {
}
