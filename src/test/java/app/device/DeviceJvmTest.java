/*
 * Plain JVM tests of four parts: crypto engine lookup through HandlerRegistry, protobuf parsing in
 * ProfileMessage, MoovBox skipping its payload, and the kind of object LazyProvider builds for
 * each index.
 */
package app.device;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import core.ServiceRegistry;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Collections;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import org.junit.Test;

public class DeviceJvmTest {
    @Test
    public void handlersResolveEngines() throws Exception {
        assertTrue(HandlerRegistry.cipher.resolve("AES/CBC/PKCS5Padding") instanceof Cipher);
        assertTrue(HandlerRegistry.mac.resolve("HmacSHA256") instanceof Mac);
        // An unknown algorithm must surface as GeneralSecurityException rather than as a null
        // engine.
        assertThrows(GeneralSecurityException.class, () -> HandlerRegistry.keyFactory.resolve("NoSuchAlg"));
    }

    @Test
    public void profileParsesOnlyWellFormedBytes() {
        byte[] bytes = {8, (byte) 150, 1, 18, 2, 'h', 'i', 24, 0};
        // All nine bytes parse into a new message whose getValue is still empty.
        ProfileMessage m = ProfileMessage.parseFrom(ByteString.copyFrom(bytes), ExtensionRegistryLite.getEmptyRegistry());
        assertNotSame(ProfileMessage.getDefaultInstance(), m);
        assertEquals("", m.getValue());
        // The first six bytes alone must fail, with parseFrom wrapping
        // InvalidProtocolBufferException in an unchecked RuntimeException.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> ProfileMessage.parseFrom(ByteString.copyFrom(bytes, 0, 6), null));
        assertTrue(e.getCause() instanceof InvalidProtocolBufferException);
        // ProtoMessage.defaults maps each message class to its shared default instance.
        assertSame(ConfigMessage.getDefaultInstance(), ProtoMessage.defaults.get(ConfigMessage.class));
        assertSame(ProfileMessage.getDefaultInstance(), ProtoMessage.defaults.get(ProfileMessage.class));
    }

    @Test
    public void moovSkipsPayload() {
        ByteBuffer buffer = ByteBuffer.allocate(64).position(8);
        MoovBox box = new MoovBox();
        // The buffer starts at position 8 and the size is 20, so parse must record 8 to 8 + 20 =
        // 28 and leave the buffer at 28, past the payload.
        box.parse(new BufferSource(buffer), ByteBuffer.allocate(8), 20, null);
        assertEquals(8, box.dataStart);
        assertEquals(28, box.dataEnd);
        assertEquals(28, buffer.position());
    }

    @Test
    public void lazyProviderGivesEachKind() {
        // Index 0 gives the registry's default service.
        assertSame(ServiceRegistry.INSTANCE.defaultService, new LazyProvider(0, null).get());
        // Index 1 reads the module config text as properties, so b maps to "two".
        SettingsHolder h = (SettingsHolder) new LazyProvider(1, new ModuleProvider(new ModuleConfig("a=1\nb=two"))).get();
        assertEquals("two", h.settings.getProperty("b"));
        EventListener l = new EventListener() {};
        // Index 2 binds the given listener to the background executor, and a null listener is
        // replaced by DefaultListener.
        ListenerBinding given = (ListenerBinding) new LazyProvider(2, new ListenerHolder(l)).get();
        assertSame(l, given.listener);
        assertSame(TaskExecutors.background, given.executor);
        assertTrue(((ListenerBinding) new LazyProvider(2, new ListenerHolder(null)).get()).listener instanceof DefaultListener);
        // Index 9 gives an empty set.
        assertEquals(Collections.emptySet(), new LazyProvider(9, null).get());
    }
}
