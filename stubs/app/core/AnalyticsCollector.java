// Stand-in for the player's analytics collector: currentEventTime gives the current event time, sendEvent sends an event under its code.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsCollector {
    public final AnalyticsEventTime now = new AnalyticsEventTime();
    public final List<Object[]> sent = new ArrayList<>();

    public AnalyticsEventTime currentEventTime() {
        return now;
    }

    public void sendEvent(AnalyticsEventTime eventTime, int eventFlag, Object event) {
        sent.add(new Object[]{eventTime, eventFlag, event});
    }
}
