// Stand-in for the ad SDK's part (not served): ConfigMessage builder.
package app.device;

public final class ConfigMessageBuilder {
}
