// Stand-in for one of the measurement interpreter's built-in command families (code 1 here); running it is not available.
package k7;

import java.util.ArrayList;

public class Code1Commands extends CommandFamily {
    public Code1Commands() {
        super(1);
    }

    @Override
    public Value run(String name, Scope scope, ArrayList<Value> args) {
        throw new UnsupportedOperationException("Command family Code1Commands is not available: " + name);
    }
}
