// Stand-in: protobuf-lite enum verifier.
package app.device;

public enum ModeVerifier {
    INSTANCE
}
