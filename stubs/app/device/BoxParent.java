// Stand-in: MP4 box parent.
package app.device;

public interface BoxParent {
}
