// Stand-in for the animation library's ValueParser: reads one value at the reader, scaled.
package parser;

import java.io.IOException;

import json.JsonInput;

public interface ValueReader<T> {
    T read(JsonInput in, float scale) throws IOException;
}
