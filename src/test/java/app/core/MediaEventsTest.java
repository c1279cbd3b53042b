/*
 * Tests several media and request components through their callbacks, each callback appending a
 * string or object to the shared seen list so a test can compare the list with the expected
 * sequence. The cases are constant-bitrate seek points, timestamped section samples, engine load
 * failure handling, forwarding of child media events to a parent, holding of in-flight cache
 * requests, query info generation, and conversion of a throwable chain. Tests that set static
 * flags or generators restore them in finally blocks so later tests see the defaults.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import app.ads.AdFormat;
import app.query.QueryCallback;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaEventsTest {
    /**
     * Filled in call order by the callbacks below; each test instance has its own list.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void wavSeekPointsAroundATime() {
        // 8000 frames/s, 4-byte blocks of one frame, data from byte 100 to 4100: 1000 blocks.
        ConstantBitrateSeekMap map = new ConstantBitrateSeekMap(new AudioBlockFormat(8000, 4), 1, 100, 4100);
        // Each block is one frame at 8000 per second, 125 µs, so 1000 blocks last 125000 µs.
        assertEquals(125000, map.getDurationUs());
        // 50000 µs falls exactly on block 400, so both seek points are that block at byte 100 +
        // 400 × 4 = 1700.
        SeekPoints exact = map.getSeekPoints(50000);
        assertSame(exact.first, exact.second);
        assertEquals(1700, exact.first.position);
        // 50010 µs lies between block 400 at 50000 µs and block 401 at 50125 µs, byte 1704.
        SeekPoints between = map.getSeekPoints(50010);
        assertEquals(50000, between.first.timeUs);
        assertEquals(50125, between.second.timeUs);
        assertEquals(1704, between.second.position);
        // A time far past the end clamps to the last block, 999, at 999 × 125 µs, and a negative
        // time clamps to the first block at the data start, byte 100.
        assertEquals(999 * 125, map.getSeekPoints(Long.MAX_VALUE / 8000).first.timeUs);
        assertEquals(100, map.getSeekPoints(-5).first.position);
    }

    private TrackOutput output() {
        // Records the format's MIME type and offset, each data length, and each sample's time and
        // flags as strings in seen.
        return new TrackOutput() {
            public void setFormat(MediaFormat format) { seen.add(format.mimeType + " " + format.offsetUs); }
            public void writeData(ParsableBytes data, int length) { seen.add("data " + length); }
            public void writeMetadata(long timeUs, int flags, int size, int offset, Object crypto) { seen.add("sample " + timeUs + " " + flags); }
        };
    }

    @Test
    public void eachSectionIsOneKeyFrameAtTheAdjustedTime() {
        PlaybackSession reader = new PlaybackSession("scte35");
        TimestampTracker adjuster = new TimestampTracker(1000);
        // The output factory records the id and type it is asked for before handing back the
        // recording output.
        reader.start(adjuster, (id, type) -> { seen.add(id + " " + type); return output(); }, new TrackIdSource(3, 1));
        // The first section arrives before the adjuster has a timestamp, so it writes no data or
        // sample, and the format's offset is still unset, Long.MAX_VALUE.
        reader.handleSample(new ParsableBytes(new byte[7]));
        // Timestamp 90000 maps to the adjuster's first time 1000, so the offset becomes 1000 −
        // 90000 = −89000 and the next section is written at time 1000.
        adjuster.adjustSampleTimestamp(90000);
        reader.handleSample(new ParsableBytes(new byte[5]));
        // 180000 is 90000 past the first timestamp, so the third section is written at 1000 +
        // 90000 = 91000; each section is one data write and one sample with flag 1.
        adjuster.adjustSampleTimestamp(180000);
        reader.handleSample(new ParsableBytes(new byte[2]));
        long unset = Long.MAX_VALUE;
        assertEquals(List.of("3 5", "scte35 " + unset, "scte35 -89000", "data 5", "sample 1000 1", "data 2", "sample 91000 1"), seen);
    }

    @Test
    public void failedEngineLoadMarksTheEngineAndReportsOnce() {
        EngineManager manager = new EngineManager();
        // The reporter collects failure messages into seen.
        manager.reporter = seen::add;
        PlaybackSession callback = new PlaybackSession(manager, () -> seen.add("destroyable"), new ReportBuilder());
        // With the report flag off, the failure sets the manager state to 1 and runs the destroy
        // callback but reports nothing.
        callback.onEngineLoadFailed();
        assertEquals(1, manager.state);
        assertEquals(List.of("destroyable"), seen);
        // The flag is static, so it is set back in finally; with it on, the same call runs the
        // destroy callback again and also reports the failure.
        FeatureFlags.reportEngineFailures.value = true;
        try {
            callback.onEngineLoadFailed();
        } finally {
            FeatureFlags.reportEngineFailures.value = false;
        }
        assertEquals(List.of("destroyable", "destroyable", "failure: Failed loading new engine"), seen);
    }

    @Test
    public void mediaEventsGoOutWithTheParentsIdsAndTimes() {
        MediaPeriodId parent = new MediaPeriodId("parent");
        // The router maps only period uid "child" to the parent id, returns null for others, and
        // shifts media times by 1000 ms.
        EventRouter router = new EventRouter() {
            public MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object child, MediaPeriodId id) {
                return id.periodUid.equals("child") ? parent : null;
            }
            public long getMediaTimeForChildMediaTime(Object child, long timeMs) {
                return timeMs + 1000;
            }
        };
        router.mediaEventDispatcher.listenerAndHandlers.add(new MediaSourceEventListener() {
            public void onLoadStarted(MediaPeriodId id, LoadEventInfo info, MediaLoadData data) { seen.add(id.periodUid + " " + data.mediaStartTimeMs + "-" + data.mediaEndTimeMs); }
            public void onLoadCompleted(MediaPeriodId id, LoadEventInfo info, MediaLoadData data) { }
            public void onLoadCanceled(MediaPeriodId id, LoadEventInfo info, MediaLoadData data) { }
            public void onLoadError(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData data, IOException e, boolean c) { }
            public void onDownstreamFormatChanged(MediaPeriodId id, MediaLoadData data) { seen.add("format " + id); }
        });
        RequestDispatcher forwarder = new RequestDispatcher(router, "childSource");
        MediaLoadData data = new MediaLoadData(1, null, 5, 10);
        // A child event goes out with the parent id, its times 5 and 10 shifted to 1005 and 1010.
        forwarder.onLoadStarted(new MediaPeriodId("child"), new LoadEventInfo(), data);
        // An id the router maps to null is dropped, so nothing is added.
        forwarder.onLoadStarted(new MediaPeriodId("other"), new LoadEventInfo(), data);
        // A null id reaches the listener as null; the router's mapping would throw on it, so it is
        // not consulted.
        forwarder.onDownstreamFormatChanged(null, data);
        assertEquals(List.of("parent 1005-1010", "format null"), seen);
    }

    @Test
    public void inFlightCacheMissesWaitForTheFirst() throws Exception {
        LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        // Held requests are put on this queue once the request ahead of them finishes.
        RequestDispatcher waiting = new RequestDispatcher(new CacheDispatcher(), queue, null);
        CacheRequest first = new CacheRequest("k"), second = new CacheRequest("k"), third = new CacheRequest("k");
        // The first request with key k is not held; the dispatcher becomes its completion listener
        // and k counts as in flight.
        assertFalse(waiting.holdIfInFlight(first));
        assertSame(waiting, first.completeListener);
        // Later requests with the same key are held, and a held request gets the waiting marker.
        assertTrue(waiting.holdIfInFlight(second));
        assertTrue(waiting.holdIfInFlight(third));
        assertEquals(List.of("waiting-for-response"), second.markers);
        // Finishing the in-flight request releases one waiter to the queue, which then becomes the
        // one in flight; this repeats down the chain.
        waiting.onRequestFinished(first);
        assertSame(second, queue.poll());
        assertSame(waiting, second.completeListener);
        waiting.onRequestFinished(second);
        assertSame(third, queue.poll());
        waiting.onRequestFinished(third);
        assertTrue(queue.isEmpty());
        // After the last waiter finishes, the key is free and a new request is not held.
        assertFalse(waiting.holdIfInFlight(new CacheRequest("k")));
    }

    @Test
    public void queryInfoIsGeneratedOrFailsWithItsMessage() {
        Context context = RuntimeEnvironment.getApplication();
        QueryCallback callback = seen::add;
        // With no static generator set, the callback receives the internal error message instead.
        new RequestDispatcher(context, AdFormat.BANNER, null, "unit").generateQueryInfo(callback);
        assertEquals(List.of("Internal Error, query info generator is null."), seen);
        // The generator set here records the ad unit, the format, and whether its wrapper holds
        // the caller's callback; it is static, so finally resets it.
        RequestDispatcher.queryInfoGenerator = (wrapper, request, cb) -> seen.add(request.adUnitId + " " + request.format + " " + (cb.callback == callback));
        try {
            new RequestDispatcher(context, AdFormat.BANNER, null, "unit").generateQueryInfo(callback);
        } finally {
            RequestDispatcher.queryInfoGenerator = null;
        }
        assertEquals("unit BANNER true", seen.get(1));
    }

    @Test
    public void throwableChainAndTrackStates() {
        StackTraceElement[] top = {new StackTraceElement("C", "m", "F", 1)};
        RequestDispatcher data = new RequestDispatcher(new IOException("outer", new IllegalStateException("inner")), trace -> top);
        // From a throwable, the message goes to owner, the class name to state, the trace
        // function's result to listener, and the cause becomes a nested instance in queue.
        assertEquals("outer", data.owner);
        assertEquals("java.io.IOException", data.state);
        assertSame(top, data.listener);
        RequestDispatcher cause = (RequestDispatcher) data.queue;
        assertEquals("java.lang.IllegalStateException", cause.state);
        // The inner exception has no cause, so its queue is null and the chain ends there.
        assertNull(cause.queue);
        RequestDispatcher tracks = new RequestDispatcher(new TrackGroups(3), new boolean[] {true});
        // Both arrays are sized by the group count, 3, and are all false whatever the passed flags
        // hold.
        assertArrayEquals(new boolean[3], (boolean[]) tracks.queue);
        assertArrayEquals(new boolean[3], (boolean[]) tracks.owner);
    }
}
