// Stand-in for the IOException Lottie's JsonReader throws.
package app.animation.json;

import java.io.IOException;

public class JsonReadException extends IOException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
