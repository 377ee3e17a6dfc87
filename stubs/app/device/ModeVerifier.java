// Stand-in for the ad SDK's part (not served): protobuf-lite enum verifier.
package app.device;

public enum ModeVerifier {
    INSTANCE
}
