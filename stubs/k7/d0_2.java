// Stand-in for the measurement interpreter's fallback: any command it gets is unsupported.
package k7;

import java.util.ArrayList;

public class d0_2 extends v_2 {
    @Override
    public o_2 a(String name, v3_2 scope, ArrayList<o_2> args) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
