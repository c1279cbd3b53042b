// Stand-in for the player's analytics collector: D gives the current event time, z sends an event under its code.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class un2 {
    public final in2 now = new in2();
    public final List<Object[]> sent = new ArrayList<>();

    public in2 D() {
        return now;
    }

    public void z(in2 eventTime, int eventFlag, Object event) {
        sent.add(new Object[]{eventTime, eventFlag, event});
    }
}
