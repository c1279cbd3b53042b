// Stand-in for the ad SDK's offline-notification dialog host: tracks dismissals and reports events.
package app.core;

import java.util.Map;

public abstract class DialogHost {
    public final DialogTracker dialogTracker = new DialogTracker();
    public final String requestId;

    protected DialogHost(String requestId) {
        this.requestId = requestId;
    }

    public abstract void reportEvent(String requestId, String eventName, Map params);
}
