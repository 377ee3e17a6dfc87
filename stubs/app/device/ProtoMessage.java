// Stand-in for the ad SDK's part (not served): protobuf-lite message base, defaults registry and parsing.
package app.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {
    static final Map<Class<?>, ProtoMessage> defaults = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(ProtoMessage argument, int operation);

    protected static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        defaults.put(type, instance);
    }

    protected static ProtoMessage parseMessage(ProtoMessage defaultInstance, ByteString bytes, ExtensionRegistryLite extensions) {
        // The extensions argument is ignored, and unlike protobuf-lite no initialization check
        // runs on the parsed message.
        ProtoMessage message = (ProtoMessage) defaultInstance.dynamicMethod(null, 4);
        ((MessageSchema) defaultInstance.dynamicMethod(null, 3)).mergeFrom(message, bytes);
        return message;
    }
}
