// Stand-in for the ad SDK's part (not served): MP4 data source over a buffer.
package app.device;

import java.nio.ByteBuffer;

public final class BufferSource {
    public final ByteBuffer buffer;

    public BufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public long position() {
        return buffer.position();
    }
}
