// Stand-in for one of the measurement interpreter's built-in command families (code 5 here); running it is not available.
package k7;

import java.util.ArrayList;

public class b0_2 extends v_2 {
    public b0_2() {
        super(5);
    }

    @Override
    public o_2 a(String name, v3_2 scope, ArrayList<o_2> args) {
        throw new UnsupportedOperationException("Command family b0_2 is not available: " + name);
    }
}
