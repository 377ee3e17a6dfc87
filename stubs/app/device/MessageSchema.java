// Stand-in for the ad SDK's part (not served): protobuf-lite schema; field names are hidden, so all fields are skipped.
package app.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class MessageSchema {
    public MessageSchema(ProtoMessage defaultInstance, String info, Object[] objects) {
    }

    public void mergeFrom(ProtoMessage message, ByteString bytes) {
        CodedInputStream in = bytes.newCodedInput();
        try {
            for (int tag; (tag = in.readTag()) != 0 && in.skipField(tag); ) {
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
