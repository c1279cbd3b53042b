// Stand-in for the measurement interpreter's call: the command name and its arguments.
package k7;

import java.util.ArrayList;

public class CommandCall implements Value {
    public final String name;
    public final ArrayList<Value> args;

    public CommandCall(String name, ArrayList<Value> args) {
        this.name = name;
        this.args = args;
    }
}
