// Stand-in for one of the measurement interpreter's built-in command families (code 5 here); running it is not available.
package k7;

import java.util.ArrayList;

public class Code5Commands extends CommandFamily {
    public Code5Commands() {
        super(5);
    }

    @Override
    public Value run(String name, Scope scope, ArrayList<Value> args) {
        throw new UnsupportedOperationException("Command family Code5Commands is not available: " + name);
    }
}
