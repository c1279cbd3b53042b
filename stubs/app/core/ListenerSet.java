// Stand-in for the player's ListenerSet: queued events are delivered in order on flush.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ListenerSet {
    public final List<Object[]> queued = new ArrayList<>();
    public final List<Object[]> delivered = new ArrayList<>();

    public void queueEvent(int eventFlag, Object event) {
        queued.add(new Object[]{eventFlag, event});
    }

    public void flushEvents() {
        delivered.addAll(queued);
        queued.clear();
    }
}
