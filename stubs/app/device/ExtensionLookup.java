// Stand-in: protobuf extension registry.
package app.device;

public class ExtensionLookup {
}
