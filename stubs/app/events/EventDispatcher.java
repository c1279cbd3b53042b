// Stand-in for the ad SDK's event dispatcher: hands an event to each listener that takes events.
package app.events;

import app.core.CodedEvent;
import java.util.Collection;

public final class EventDispatcher {
    public interface Listener {
        void onEvent(CodedEvent event);
    }

    public static void dispatch(Collection<?> listeners, CodedEvent event) {
        for (Object listener : listeners) {
            if (listener instanceof Listener) {
                ((Listener) listener).onEvent(event);
            }
        }
    }
}
