// Stand-in for the ad SDK's part (not served): a signal writer filling a bundle.
package app.device;

public interface SignalWriter {
    void apply(Object object);
}
