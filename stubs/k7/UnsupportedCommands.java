// Stand-in for the measurement interpreter's fallback: any command it gets is unsupported.
package k7;

import java.util.ArrayList;

public class UnsupportedCommands extends CommandFamily {
    @Override
    public Value run(String name, Scope scope, ArrayList<Value> args) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
