// Stand-in for the measurement interpreter's command family: the codes it handles (a) and how it runs one (a(...)).
package k7;

import java.util.ArrayList;

public abstract class v_2 {
    public final ArrayList<f0_2> a = new ArrayList<>();

    protected v_2(int... codes) {
        for (int code : codes) {
            a.add(new f0_2(code));
        }
    }

    public abstract o_2 a(String name, v3_2 scope, ArrayList<o_2> args);
}
