// Stand-in: signal config.
package app.device;

public class SignalConfig {
}
