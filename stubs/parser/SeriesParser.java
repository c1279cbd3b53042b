// Stand-in for the animation library's KeyframesParser: the "k" of an animatable property, one static value or keyframes {t, s}.
package parser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import json.JsonInput;
import json.ParseException;
import model.ParseContext;

public final class SeriesParser {
    /** multiDimensional is taken for the callers' sake; split x/y keyframes are not modelled. */
    public static <T> List<Keyframe<T>> parse(JsonInput in, ParseContext context, float scale, ValueReader<T> reader,
            boolean multiDimensional) throws ParseException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        try {
            JsonElement k = JsonParser.parseReader(in).getAsJsonObject().get("k");
            if (k.isJsonArray() && k.getAsJsonArray().size() > 0 && k.getAsJsonArray().get(0).isJsonObject()) {
                for (JsonElement element : (JsonArray) k) {
                    JsonObject frame = element.getAsJsonObject();
                    keyframes.add(new Keyframe<>(frame.get("t").getAsFloat(), read(frame.get("s"), scale, reader)));
                }
            } else {
                keyframes.add(new Keyframe<>(0f, read(k, scale, reader)));
            }
        } catch (IOException | RuntimeException e) {
            throw new ParseException(e);
        }
        return keyframes;
    }

    private static <T> T read(JsonElement value, float scale, ValueReader<T> reader) throws IOException {
        return reader.read(new JsonInput(new StringReader(value.toString())), scale);
    }
}
