/*
 * One class fills three roles chosen by its constructor, and its three Object fields hold
 * different types in each. Built from an ApplicationModule, with sink and extractor assigned
 * later, it assembles a component graph. Built from a MIME type, it reads sections and writes
 * timed samples into a track, and start must run before handleSample. Built from an engine
 * manager, an engine and a report, it handles a failed JavaScript engine load. Each method casts
 * the fields to the types its role expects, so calling another role's method throws
 * ClassCastException.
 */
package app.core;

import app.ads.overlay.AdOverlayHandler;
import app.check.Checks;
import app.di.ComponentGraph;
import app.di.ComponentModule;
import app.util.Logger;
import coroutines.GraphProvider;

public final class PlaybackSession implements SectionReader, EngineLoadCallback {
    public Object dataSource;
    public Object sink;
    public Object extractor;

    public PlaybackSession(ApplicationModule applicationModule) {
        this.dataSource = applicationModule;
    }

    public PlaybackSession(String mimeType) {
        MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
        formatBuilder.setMimeType(mimeType);
        this.dataSource = new MediaFormat(formatBuilder);
    }

    public PlaybackSession(EngineManager engineManager, JsEngine jsEngine, ReportBuilder report) {
        sink = report;
        extractor = engineManager;
        dataSource = jsEngine;
    }

    public final ComponentGraph buildComponent() {
        // sink and extractor must already hold a CoreModule and a ComponentModule; a null in
        // either makes the check throw.
        dagger.internal.Preconditions.checkBuilderRequirement((CoreModule) this.sink, CoreModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement((ComponentModule) this.extractor, ComponentModule.class);
        return new ComponentGraphImpl((ApplicationModule) this.dataSource, (ComponentModule) this.extractor, new AdOverlayHandler(3), new GraphProvider(13), (CoreModule) this.sink);
    }

    @Override
    public final void start(TimestampTracker sink, TrackOutputFactory format, TrackIdSource input) {
        this.sink = sink;
        // The track is requested under the id read after advancing, and it receives the stored
        // format at once, before any sample arrives.
        input.advance();
        TrackOutput extractor = format.track(input.currentId(), 5);
        this.extractor = extractor;
        extractor.setFormat((MediaFormat) this.dataSource);
    }

    @Override
    public final void handleSample(ParsableBytes sample) {
        // Fails when start has not run and the sink is still unset.
        Checks.checkNotNull((TimestampTracker) sink);
        int sdkLevel = MediaUtil.SDK_LEVEL;
        TimestampTracker sink = (TimestampTracker) this.sink;
        long currentTimeUs;
        // The tracker is read under its own lock so its last sample time and base offset are taken
        // together. -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset time, and in that
        // case the tracker computes one.
        synchronized (sink) {
            currentTimeUs = sink.lastSampleTimeUs != -9223372036854775807L
                    ? sink.lastSampleTimeUs + sink.baseOffsetUs : sink.computeTimestampUs();
        }
        long offsetUs = ((TimestampTracker) this.sink).getOffsetUs();
        // Samples are dropped while either the time or the offset is still unset.
        if (currentTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            MediaFormat format = (MediaFormat) this.dataSource;
            // The format is rebuilt and sent to the track again only when the offset changes, so
            // later samples with the same offset keep the current format.
            if (offsetUs != format.offsetUs) {
                MediaFormatBuilder formatBuilder = format.toBuilder();
                formatBuilder.offsetUs = offsetUs;
                this.dataSource = new MediaFormat(formatBuilder);
                ((TrackOutput) this.extractor).setFormat((MediaFormat) this.dataSource);
            }
            // The sample's unread bytes (limit minus position) are written as one sample, and the
            // metadata uses the same size.
            int sampleSize = sample.limit - sample.position;
            ((TrackOutput) this.extractor).writeData(sample, sampleSize);
            ((TrackOutput) this.extractor).writeMetadata(currentTimeUs, 1, sampleSize, 0, null);
        }
    }

    @Override
    public final void onEngineLoadFailed() {
        Logger.log("loadNewJavascriptEngine (failure): Trying to acquire lock");
        // The state change, the engine marking and any report all happen under the manager's lock;
        // the log lines around it record acquiring and releasing it.
        synchronized (((EngineManager) this.extractor).lock) {
            Logger.log("loadNewJavascriptEngine (failure): Lock acquired");
            ((EngineManager) this.extractor).state = 1;
            Logger.log("Failed loading new engine. Marking new engine destroyable.");
            ((JsEngine) this.dataSource).markDestroyable();
            // A report is sent only when the feature flag is on and the manager has a reporter;
            // the constructor's ReportBuilder is reused and marked unsuccessful.
            if ((Boolean) FeatureFlags.reportEngineFailures.getValue()) {
                EventReporter reporter = ((EngineManager) this.extractor).reporter;
                if (reporter != null) {
                    ReportBuilder report = (ReportBuilder) this.sink;
                    report.setMessage("Failed loading new engine");
                    report.setSuccessful(false);
                    reporter.report(report.build());
                }
            }
        }
        Logger.log("loadNewJavascriptEngine (failure): Lock released");
    }
}
