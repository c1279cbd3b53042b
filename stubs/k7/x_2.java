// Stand-in for one of the measurement interpreter's built-in command families (code 3 here); running it is not available.
package k7;

import java.util.ArrayList;

public class x_2 extends v_2 {
    public x_2() {
        super(3);
    }

    @Override
    public o_2 a(String name, v3_2 scope, ArrayList<o_2> args) {
        throw new UnsupportedOperationException("Command family x_2 is not available: " + name);
    }
}
