/*
 * Container box of type moov whose parse only notes the bounds of the payload in the source buffer
 * and then advances past it. The contents are not read at this point.
 */
package app.device;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class MoovBox
extends Box implements ContainerBox {
    public final String type;

    // Records where the payload starts and ends, then skips past it.
    @Override
    public final void parse(BufferSource source, ByteBuffer header, long size, BoxParent parent) {
        this.source = source;
        this.dataStart = source.position();
        // For example, a position of 8 and a size of 100 give an end of 108, and dataEnd records
        // 108 after the move.
        long end = source.position() + size;
        ((Buffer) source.buffer).position((int) end);
        this.dataEnd = source.position();
        this.parent = parent;
    }

    public MoovBox() {
        type = "moov";
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final void finish() {
    }
}
