// Stand-in for Media3's MediaSourceEventListener.EventDispatcher: calls each listener with its period id.
package app.core;

import java.io.IOException;
import java.util.List;

public final class MediaEventDispatcher {
    public final List<MediaSourceEventListener> listenerAndHandlers;
    public final MediaPeriodId mediaPeriodId;

    public MediaEventDispatcher(List<MediaSourceEventListener> listenerAndHandlers, MediaPeriodId mediaPeriodId) {
        this.listenerAndHandlers = listenerAndHandlers;
        this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Calls listeners on the caller's thread; Media3 posts each call to the listener's handler.
     */
    public void loadStarted(LoadEventInfo info, MediaLoadData data) {
        for (MediaSourceEventListener listener : listenerAndHandlers) {
            listener.onLoadStarted(mediaPeriodId, info, data);
        }
    }

    public void loadCompleted(LoadEventInfo info, MediaLoadData data) {
        for (MediaSourceEventListener listener : listenerAndHandlers) {
            listener.onLoadCompleted(mediaPeriodId, info, data);
        }
    }

    public void loadCanceled(LoadEventInfo info, MediaLoadData data) {
        for (MediaSourceEventListener listener : listenerAndHandlers) {
            listener.onLoadCanceled(mediaPeriodId, info, data);
        }
    }

    public void loadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        for (MediaSourceEventListener listener : listenerAndHandlers) {
            // Window index is fixed at 0; Media3 passes the dispatcher's.
            listener.onLoadError(0, mediaPeriodId, info, data, error, wasCanceled);
        }
    }

    public void downstreamFormatChanged(MediaLoadData data) {
        for (MediaSourceEventListener listener : listenerAndHandlers) {
            listener.onDownstreamFormatChanged(mediaPeriodId, data);
        }
    }
}
