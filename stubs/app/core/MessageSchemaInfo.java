// Stand-in for protobuf-lite's RawMessageInfo as the ad SDK names it.
package app.core;

public final class MessageSchemaInfo {
    public final LiteMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(LiteMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
