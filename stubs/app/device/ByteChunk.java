// Stand-in for the ad SDK's part (not served): protobuf ByteString.
package app.device;

public final class ByteChunk {
    public final byte[] bytes;

    public ByteChunk(byte[] bytes) {
        this.bytes = bytes;
    }
}
