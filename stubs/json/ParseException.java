// Stand-in for the animation library's parse failure.
package json;

import java.io.IOException;

public class ParseException extends IOException {
    public ParseException(Throwable cause) {
        super(cause);
    }
}
