// Stand-in for one of the measurement interpreter's built-in command families (code 3 here); running it is not available.
package k7;

import java.util.ArrayList;

public class Code3Commands extends CommandFamily {
    public Code3Commands() {
        super(3);
    }

    @Override
    public Value run(String name, Scope scope, ArrayList<Value> args) {
        throw new UnsupportedOperationException("Command family Code3Commands is not available: " + name);
    }
}
