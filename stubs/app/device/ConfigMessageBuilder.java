// Stand-in: ConfigMessage builder.
package app.device;

public final class ConfigMessageBuilder {
}
