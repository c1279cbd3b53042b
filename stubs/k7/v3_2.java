// Stand-in for the measurement interpreter's scope: named values.
package k7;

import java.util.HashMap;
import java.util.Map;

public class v3_2 {
    public final Map<String, o_2> values = new HashMap<>();
}
