// Stand-in for protobuf-lite's GeneratedMessageLite as the ad SDK names it (messages whose schema lists no fields).
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessageBase {
    private static final Map<Class<?>, LiteMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, LiteMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public static LiteMessageBase getDefaultInstance(Class<?> type) {
        return defaultInstances.get(type);
    }

    public abstract Object dynamicMethod(MessageMethod method, Object arg1);

    public final boolean isInitialized() {
        return (Byte) dynamicMethod(MessageMethod.GET_MEMOIZED_IS_INITIALIZED, null) == 1;
    }

    public final MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(MessageMethod.GET_PARSER, null);
    }

    public final LiteBuilder newBuilderForType() {
        return (LiteBuilder) dynamicMethod(MessageMethod.NEW_BUILDER, null);
    }

    /** Writes the fields the schema lists; this stand-in knows only schemas that list none. */
    public byte[] toByteArray() {
        MessageSchemaInfo schema = (MessageSchemaInfo) dynamicMethod(MessageMethod.BUILD_MESSAGE_INFO, null);
        if (!schema.info.isEmpty()) {
            throw new UnsupportedOperationException("Schema with fields");
        }
        return new byte[0];
    }
}
