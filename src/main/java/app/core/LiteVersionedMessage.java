/*
 * Lite message with a level, flags and a timestamp in microseconds, with one default instance
 * created and registered when the class loads. dynamicMethod dispatches on the ordinal of the
 * requested operation. It answers with a fixed byte, null, schema info, a new message, a new
 * builder, the default instance or a lazily created shared parser.
 */
package app.core;

public final class LiteVersionedMessage extends LiteMessageBase implements LiteMessageOrBuilder {
    private static final LiteVersionedMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int level;
    private int flags;
    private long timestampMicros;

    static {
        LiteVersionedMessage defaultInstance = new LiteVersionedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(LiteVersionedMessage.class, defaultInstance);
    }

    public LiteVersionedMessage() {
        // Every new instance, the default included, starts with timestampMicros at -1 rather than
        // 0.
        this.timestampMicros = -1L;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", LevelVerifier.INSTANCE, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new LiteVersionedMessage();
            }
            case 4: {
                return new LiteVersionedMessageBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile field: the lock is only taken while no
                // parser exists, and the re-read inside it ensures that only one parser is ever
                // installed.
                MessageParser parser = LiteVersionedMessage.parser;
                if (parser == null) {
                    synchronized (LiteVersionedMessage.class) {
                        parser = LiteVersionedMessage.parser;
                        if (parser == null) {
                            DefaultMessageParser newParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            LiteVersionedMessage.parser = parser = newParser;
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any ordinal outside 0 to 6, because each handled case returns.
        throw new UnsupportedOperationException();
    }

    public static LiteVersionedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
