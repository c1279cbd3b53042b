// Stand-in for Media3's MediaSourceEventListener as the ad SDK's shaded copy declares it.
package app.core;

import java.io.IOException;

/**
 * Unlike Media3's, only onLoadError takes a window index, and no method has a default body.
 */
public interface MediaSourceEventListener {
    void onLoadStarted(MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCanceled(MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);
}
