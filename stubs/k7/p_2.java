// Stand-in for the measurement interpreter's call: the command name and its arguments.
package k7;

import java.util.ArrayList;

public class p_2 implements o_2 {
    public final String a;
    public final ArrayList<o_2> b;

    public p_2(String name, ArrayList<o_2> args) {
        this.a = name;
        this.b = args;
    }
}
