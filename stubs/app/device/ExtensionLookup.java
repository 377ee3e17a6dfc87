// Stand-in for the ad SDK's part (not served): protobuf extension registry.
package app.device;

public class ExtensionLookup {
}
