// Stand-in for the ad SDK's part (not served): protobuf-lite builder.
package app.device;

public final class MessageBuilder {
    public MessageBuilder(int kind) {
    }
}
