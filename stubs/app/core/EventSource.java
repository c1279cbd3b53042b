// Stand-in for the ad SDK's listener set that events are dispatched to.
package app.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventSource {
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();
}
