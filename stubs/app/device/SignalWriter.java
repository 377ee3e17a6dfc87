// Stand-in: a signal writer filling a bundle.
package app.device;

public interface SignalWriter {
    void apply(Object object);
}
