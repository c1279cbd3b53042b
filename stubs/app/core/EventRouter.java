// Stand-in for Media3's CompositeMediaSource (its event dispatchers and child mappings) as the ad SDK names it.
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventRouter {
    public final MediaEventDispatcher mediaEventDispatcher = new MediaEventDispatcher(new CopyOnWriteArrayList<>(), null);
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList<>(), null);

    public MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object childId, MediaPeriodId mediaPeriodId) {
        return mediaPeriodId;
    }

    public long getMediaTimeForChildMediaTime(Object childId, long mediaTimeMs) {
        return mediaTimeMs;
    }

    public int getWindowIndexForChild(Object childId) {
        return 0;
    }
}
