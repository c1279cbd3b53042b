// Stand-in for one of the measurement interpreter's built-in command families (code 6 here); running it is not available.
package k7;

import java.util.ArrayList;

public class Code6Commands extends CommandFamily {
    public Code6Commands() {
        super(6);
    }

    @Override
    public Value run(String name, Scope scope, ArrayList<Value> args) {
        throw new UnsupportedOperationException("Command family Code6Commands is not available: " + name);
    }
}
