// Stand-in for the ad SDK's part (not served): MP4 box parent.
package app.device;

public interface BoxParent {
}
