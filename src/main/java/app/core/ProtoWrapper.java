/*
 * Builder for WrappedMessage that starts from its default instance; both constructors do the same
 * thing and ignore the marker.
 */
package app.core;

import app.common.ConstructorMarker;

public final class ProtoWrapper extends LiteBuilder implements LiteMessageOrBuilder {
    public ProtoWrapper(ConstructorMarker marker) {
        super(WrappedMessage.getDefaultInstance());
    }

    public ProtoWrapper() {
        super(WrappedMessage.getDefaultInstance());
    }
}
