// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the ad SDK names it.
package app.core;

public class LiteBuilder {
    public final LiteMessageBase defaultInstance;
    public LiteMessageBase instance;

    public LiteBuilder(LiteMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessageBase) defaultInstance.dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE, null);
    }

    public LiteMessageBase build() {
        return instance;
    }
}
