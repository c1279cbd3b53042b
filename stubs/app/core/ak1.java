// Stand-in for the player's ListenerSet: queued events (c) are delivered in order on flush (b).
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ak1 {
    public final List<Object[]> queued = new ArrayList<>();
    public final List<Object[]> delivered = new ArrayList<>();

    public void c(int eventFlag, Object event) {
        queued.add(new Object[]{eventFlag, event});
    }

    public void b() {
        delivered.addAll(queued);
        queued.clear();
    }
}
