// Stand-in: protobuf-lite builder.
package app.device;

public final class MessageBuilder {
    public MessageBuilder(int kind) {
    }
}
