/*
 * Checks that both lite message types handle their dynamic operations consistently. The default
 * instance is identical whether it comes from dynamicMethod or from the static lookup by class.
 * Builders produce new objects of the same class. The parser is one object per type, it
 * round-trips serialized bytes, and it rejects truncated input. A last check confirms that
 * ProtoWrapper builds a WrappedMessage.
 */
package app.core;

import static org.junit.Assert.*;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

public class ProtoTest {
    @Test
    public void dynamicMethodsRoundTripAMessage() throws Exception {
        for (LiteMessageBase message : new LiteMessageBase[] {LiteMessage.getDefaultInstance(), LiteVersionedMessage.getDefaultInstance()}) {
            assertSame(message, message.dynamicMethod(MessageMethod.GET_DEFAULT_INSTANCE, null));
            assertSame(message, LiteMessageBase.getDefaultInstance(message.getClass()));
            assertTrue(message.isInitialized());
            LiteMessageBase built = message.newBuilderForType().build();
            assertEquals(message.getClass(), built.getClass());
            assertNotSame(message, built);
            MessageParser parser = message.getParserForType();
            assertSame(parser, message.getParserForType());
            assertEquals(message.getClass(), parser.parseFrom(built.toByteArray()).getClass());
            assertEquals(message.getClass(), parser.parseFrom(new byte[] {8, (byte) 0x96, 1}).getClass());
            try {
                // A single byte is an incomplete message, so the parser must throw
                // InvalidProtocolBufferException; reaching fail() means the truncation went
                // unnoticed.
                parser.parseFrom(new byte[] {8});
                fail();
            } catch (InvalidProtocolBufferException expected) {
            }
        }
        assertEquals(WrappedMessage.class, new ProtoWrapper().build().getClass());
    }
}
