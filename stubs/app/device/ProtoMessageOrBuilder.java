// Stand-in for the ad SDK's part (not served): protobuf MessageLiteOrBuilder.
package app.device;

public interface ProtoMessageOrBuilder {
}
