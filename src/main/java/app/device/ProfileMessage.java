/*
 * Protobuf-lite style message holding a single string value, which is empty by default. The shared
 * default instance is registered when the class loads. Both static accessors return it, and
 * parseFrom passes it to ProtoMessage.parseMessage as the prototype.
 */
package app.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProfileMessage extends ProtoMessage
implements ProtoMessageOrBuilder {
    private String value_ = "";
    private static final ProfileMessage defaultInstance = new ProfileMessage();

    @Override
    public final Object dynamicMethod(ProtoMessage argument, int operation) {
        // Operations count from 1. Operation 1 yields the byte 1, 3 the schema, 4 a new empty
        // message, 5 a MessageBuilder and 6 the default instance. Operation 2 and any other value
        // give null.
        switch (operation - 1) {
            case 0: 
                return (byte) 1;
            case 1: 
                return null;
            case 2: 
                return new MessageSchema(defaultInstance, "", new Object[]{""});
            case 3: 
                return new ProfileMessage();
            case 4: 
                return new MessageBuilder(0);
            case 5: 
                return defaultInstance;
        }
        return null;
    }

    static {
        ProtoMessage.registerDefaultInstance(ProfileMessage.class, defaultInstance);
    }

    public static ProfileMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ProfileMessage getEmptyInstance() {
        // Returns the same object as getDefaultInstance.
        return defaultInstance;
    }

    public static ProfileMessage parseFrom(ByteString bytes, ExtensionRegistryLite extensions) {
        // The result is cast, so parseMessage must return a ProfileMessage for this prototype.
        return (ProfileMessage)ProtoMessage.parseMessage(defaultInstance, bytes, extensions);
    }

    public final String getValue() {
        return this.value_;
    }
}
