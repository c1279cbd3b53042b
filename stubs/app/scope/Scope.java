// Stand-in for the interpreter's scope: named values; copy gives an independent scope.
package app.scope;

import java.util.HashMap;
import java.util.Map;

public class Scope {
    public final Map<String, Value> values = new HashMap<>();

    public Scope copy() {
        Scope copy = new Scope();
        copy.values.putAll(values);
        return copy;
    }

    public void set(String name, Value value) {
        values.put(name, value);
    }
}
