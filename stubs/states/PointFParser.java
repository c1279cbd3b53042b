// Stand-in for the animation library's PointFParser: [x, y] times the scale.
package states;

import android.graphics.PointF;

import java.io.IOException;

import json.JsonInput;
import parser.ValueReader;

public final class PointFParser {
    public static final ValueReader<PointF> READER = (JsonInput in, float scale) -> {
        in.beginArray();
        PointF point = new PointF((float) in.nextDouble() * scale, (float) in.nextDouble() * scale);
        while (in.hasNext()) in.skipValue();
        in.endArray();
        return point;
    };
}
