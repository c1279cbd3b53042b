// Stand-in for one of the measurement interpreter's built-in command families (code 6 here); running it is not available.
package k7;

import java.util.ArrayList;

public class c0 extends v_2 {
    public c0() {
        super(6);
    }

    @Override
    public o_2 a(String name, v3_2 scope, ArrayList<o_2> args) {
        throw new UnsupportedOperationException("Command family c0 is not available: " + name);
    }
}
