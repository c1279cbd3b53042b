// Stand-in for the player's merged dispatcher runnable: hands an audio sink error to the analytics collector (event 1014).
package app.ads.overlay;

import app.core.ComponentListener;
import app.core.RendererEventDispatcher;
import app.core.AnalyticsCollector;

public final class AudioSinkErrorRunnable implements Runnable {
    public final RendererEventDispatcher dispatcher;
    public final f7.AudioSinkError error;
    public final int kind;

    public AudioSinkErrorRunnable(RendererEventDispatcher dispatcher, f7.AudioSinkError error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnalyticsCollector collector = (AnalyticsCollector) ((ComponentListener) dispatcher.listener).player.analyticsCollector;
        collector.sendEvent(collector.currentEventTime(), 1014, error);
    }
}
