// Stand-in for the measurement interpreter's command family: the codes it handles and how it runs one.
package k7;

import java.util.ArrayList;

public abstract class CommandFamily {
    public final ArrayList<CommandCode> codes = new ArrayList<>();

    protected CommandFamily(int... codes) {
        for (int code : codes) {
            this.codes.add(new CommandCode(code));
        }
    }

    public abstract Value run(String name, Scope scope, ArrayList<Value> args);
}
