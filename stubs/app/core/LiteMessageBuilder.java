// Stand-in for the Builder of the ad SDK's protobuf message LiteMessage.
package app.core;

public final class LiteMessageBuilder extends LiteBuilder {
    public LiteMessageBuilder() {
        super(LiteMessage.getDefaultInstance());
    }
}
