/*
 * Lite message holding a label and an item list, with one default instance created and registered
 * when the class loads. dynamicMethod dispatches on the ordinal of the requested operation. It
 * answers with a fixed byte, null, schema info, a new message, a new builder, the default instance
 * or a lazily created shared parser.
 */
package app.core;

@Deprecated
public final class LiteMessage extends LiteMessageBase implements LiteMessageOrBuilder {
    private static final LiteMessage DEFAULT_INSTANCE;
    public static final int TAG_NONE = 0;
    private static volatile MessageParser parser = null;
    private String label = "";
    private ItemList items = ImmutableItemList.EMPTY;

    static {
        // The default instance is created before registration, so lookups by class find a complete
        // instance.
        LiteMessage defaultInstance = new LiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(LiteMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg1) {
        // Only ordinals 0 through 6 are handled; any other ordinal throws
        // UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ItemMessage.class};
                LiteMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new LiteMessage();
            case 4:
                return new LiteMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each installing a
                // parser.
                MessageParser parser = LiteMessage.parser;
                if (parser == null) {
                    synchronized (LiteMessage.class) {
                        parser = LiteMessage.parser;
                        if (parser == null) {
                            DefaultMessageParser newParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            LiteMessage.parser = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
