// Stand-in for the ad SDK's part (not served): MP4 box base.
package app.device;

import java.nio.ByteBuffer;

public abstract class Box {
    public BufferSource source;
    public long dataStart, dataEnd;
    public BoxParent parent;

    public abstract void parse(BufferSource source, ByteBuffer header, long size, BoxParent parent);

    public abstract String getType();

    public abstract void finish();
}
