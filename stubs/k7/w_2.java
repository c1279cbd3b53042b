// Stand-in for one of the measurement interpreter's built-in command families (code 2 here); running it is not available.
package k7;

import java.util.ArrayList;

public class w_2 extends v_2 {
    public w_2() {
        super(2);
    }

    @Override
    public o_2 a(String name, v3_2 scope, ArrayList<o_2> args) {
        throw new UnsupportedOperationException("Command family w_2 is not available: " + name);
    }
}
