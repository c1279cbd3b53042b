// Stand-in for one of the measurement interpreter's built-in command families (code 7 here); running it is not available.
package k7;

import java.util.ArrayList;

public class Code7Commands extends CommandFamily {
    public Code7Commands() {
        super(7);
    }

    @Override
    public Value run(String name, Scope scope, ArrayList<Value> args) {
        throw new UnsupportedOperationException("Command family Code7Commands is not available: " + name);
    }
}
