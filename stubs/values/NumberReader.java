// Stand-in for the animation library's FloatParser: a number times the scale.
package values;

import java.io.IOException;

import json.JsonInput;
import parser.ValueReader;

public final class NumberReader implements ValueReader<Float> {
    public static final NumberReader INSTANCE = new NumberReader();

    @Override
    public Float read(JsonInput in, float scale) throws IOException {
        return (float) in.nextDouble() * scale;
    }
}
