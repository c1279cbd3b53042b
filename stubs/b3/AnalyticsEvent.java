// Stand-in for a merged analytics event lambda: its event time, payload and kind.
package b3;

import app.core.AnalyticsEventTime;
import app.core.DecoderCounters;

public final class AnalyticsEvent {
    public final AnalyticsEventTime eventTime;
    public final DecoderCounters payload;
    public final int kind;

    public AnalyticsEvent(AnalyticsEventTime eventTime, DecoderCounters payload, int kind) {
        this.eventTime = eventTime;
        this.payload = payload;
        this.kind = kind;
    }
}
