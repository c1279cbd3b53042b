// Stand-in for the measurement interpreter's scope: named values.
package k7;

import java.util.HashMap;
import java.util.Map;

public class Scope {
    public final Map<String, Value> values = new HashMap<>();
}
