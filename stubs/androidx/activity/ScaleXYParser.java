// Stand-in for the animation library's ScaleXYParser singleton (merged into androidx.activity): a number or [x, y], times the scale.
package androidx.activity;

import com.google.gson.stream.JsonToken;

import json.JsonInput;
import parser.ValueReader;

public final class ScaleXYParser {
    public static final ValueReader<float[]> INSTANCE = (JsonInput in, float scale) -> {
        if (in.peek() != JsonToken.BEGIN_ARRAY) {
            float value = (float) in.nextDouble() * scale;
            return new float[]{value, value};
        }
        in.beginArray();
        float[] xy = {(float) in.nextDouble() * scale, (float) in.nextDouble() * scale};
        while (in.hasNext()) in.skipValue();
        in.endArray();
        return xy;
    };
}
