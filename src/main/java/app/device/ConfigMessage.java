/*
 * Protobuf-lite style message with three fields whose defaults are -1, 0 and 1000. One shared
 * default instance is registered with ProtoMessage when the class loads. dynamicMethod hands that
 * instance out and also uses it as the schema's template.
 */
package app.device;

public final class ConfigMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private long expiryMillis_ = -1;
    private int flags_;
    private int intervalMillis_ = 1000;
    private static final ConfigMessage defaultInstance = new ConfigMessage();

    @Override
    public final Object dynamicMethod(ProtoMessage argument, int operation) {
        // Operations are numbered from 1. Operation 1 returns the byte 1, 3 builds the schema, 4 a
        // fresh message, 5 a builder and 6 the default instance. Operation 2 and any other value
        // yield null.
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new MessageSchema(defaultInstance, "", new Object[]{"", "", "", ModeVerifier.INSTANCE});
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigMessageBuilder();
            }
            case 5: {
                return defaultInstance;
            }
        }
        return null;
    }

    static {
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
}
