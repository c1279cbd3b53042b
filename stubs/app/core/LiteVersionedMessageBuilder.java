// Stand-in for the Builder of the ad SDK's protobuf message LiteVersionedMessage.
package app.core;

public final class LiteVersionedMessageBuilder extends LiteBuilder {
    public LiteVersionedMessageBuilder() {
        super(LiteVersionedMessage.getDefaultInstance());
    }
}
