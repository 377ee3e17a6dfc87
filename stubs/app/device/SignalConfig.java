// Stand-in for the ad SDK's part (not served): signal config.
package app.device;

public class SignalConfig {
}
