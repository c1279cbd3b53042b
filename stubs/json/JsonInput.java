// Stand-in for the animation library's JsonReader, on Gson's streaming reader.
package json;

import java.io.Reader;

public class JsonInput extends com.google.gson.stream.JsonReader {
    public JsonInput(Reader in) {
        super(in);
    }
}
