// Stand-in for one of the measurement interpreter's built-in command families (code 2 here); running it is not available.
package k7;

import java.util.ArrayList;

public class Code2Commands extends CommandFamily {
    public Code2Commands() {
        super(2);
    }

    @Override
    public Value run(String name, Scope scope, ArrayList<Value> args) {
        throw new UnsupportedOperationException("Command family Code2Commands is not available: " + name);
    }
}
