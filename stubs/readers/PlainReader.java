// Stand-in for the animation library's IntegerParser: a number times the scale, rounded.
package readers;

import java.io.IOException;

import json.JsonInput;
import parser.ValueReader;

public final class PlainReader implements ValueReader<Integer> {
    public static final PlainReader INSTANCE = new PlainReader();

    @Override
    public Integer read(JsonInput in, float scale) throws IOException {
        return Math.round((float) in.nextDouble() * scale);
    }
}
