// Stand-in: protobuf MessageLiteOrBuilder.
package app.device;

public interface ProtoMessageOrBuilder {
}
