// Stand-in for Lottie's JsonReader as the ad SDK names it; android.util.JsonReader reads.
package app.animation.json;

import android.util.JsonReader;
import java.io.IOException;
import java.io.StringReader;

/**
 * Reads a whole String through android.util.JsonReader, where Lottie's reader pulls from a
 * buffered byte source.
 */
public final class JsonTokenReader {
    private final JsonReader reader;

    public JsonTokenReader(String json) {
        this.reader = new JsonReader(new StringReader(json));
    }

    /** The token's ordinal plus one, as the shrinker stores enums: 1 is BEGIN_ARRAY. */
    public int peek() throws JsonReadException {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public void beginArray() throws JsonReadException {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public void endArray() throws JsonReadException {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public boolean hasNext() throws JsonReadException {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public double nextDouble() throws JsonReadException {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }
}
