// Stand-in for one of the measurement interpreter's built-in command families (code 4 here); running it is not available.
package k7;

import java.util.ArrayList;

public class Code4Commands extends CommandFamily {
    public Code4Commands() {
        super(4);
    }

    @Override
    public Value run(String name, Scope scope, ArrayList<Value> args) {
        throw new UnsupportedOperationException("Command family Code4Commands is not available: " + name);
    }
}
