// Stand-in for Media3's DrmSessionEventListener.EventDispatcher as the ad SDK names it.
package app.core;

import java.util.List;

public final class DrmEventDispatcher {
    public final List listenerAndHandlers;
    public final MediaPeriodId mediaPeriodId;

    public DrmEventDispatcher(List listenerAndHandlers, MediaPeriodId mediaPeriodId) {
        this.listenerAndHandlers = listenerAndHandlers;
        this.mediaPeriodId = mediaPeriodId;
    }
}
