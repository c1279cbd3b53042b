// Stand-in for the protobuf message the ad SDK's ProtoWrapper builds (its schema lists no fields).
package app.core;

public final class WrappedMessage extends LiteMessageBase {
    private static final WrappedMessage DEFAULT_INSTANCE = new WrappedMessage();

    public static WrappedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(MessageMethod method, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case NEW_MUTABLE_INSTANCE:
                return new WrappedMessage();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultMessageParser(DEFAULT_INSTANCE);
            // NEW_BUILDER also gives null here, whereas generated protobuf-lite code returns a new
            // Builder for it and throws on an unknown method.
            default:
                return null;
        }
    }
}
