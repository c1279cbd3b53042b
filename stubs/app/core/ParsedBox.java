// Stand-in for the box base class of the ad SDK's bundled MP4 parser.
package app.core;

import java.nio.ByteBuffer;

public abstract class ParsedBox {
    public final String type;

    protected ParsedBox(String type) {
        this.type = type;
    }

    public abstract void skip(ByteBuffer content);
}
