/*
 * Tests two separate paths under Robolectric. First, TopicsFetcher calls the platform
 * TopicsManager, whose getTopics is answered by the shadow class below, then converts the result
 * into the androidx response or throws the service's error; TopicsFutures offers the same call as
 * a ListenableFuture. Second, ApiCallTelemetry turns a finished PendingTask into a
 * MethodCallRecord and posts it as message 18 with a PendingInvocation through ApiClientManager's
 * handler. The root config or the client's telemetry config can filter the record out, and then
 * nothing is sent.
 */
package app.renrorix;

import static org.junit.Assert.*;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest.Builder;

import app.topics2.TopicsFetcher;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import services.*;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = TopicsAndTelemetryTest.StandInTopicsService.class)
public class TopicsAndTelemetryTest {
    /** The platform's topics service, answering with the topics or the error the test sets. */
    @Implements(TopicsManager.class)
    public static class StandInTopicsService {
        /**
         * These fields are static because Robolectric creates the shadow instance itself. Each
         * test sets topics or error before calling, and sdkName keeps the last request's name.
         */
        static List<Topic> topics;
        static Exception error;
        static String sdkName;

        @Implementation
        protected void getTopics(GetTopicsRequest request, Executor executor,
                android.os.OutcomeReceiver<GetTopicsResponse, Exception> receiver) {
            sdkName = request.getAdsSdkName();
            // The answer is delivered through the caller's executor. When error is set it wins
            // over topics.
            executor.execute(() -> {
                if (error != null) receiver.onError(error);
                else receiver.onResult(new GetTopicsResponse.Builder(topics).build());
            });
        }
    }

    /**
     * Passed as the continuation for the suspend call from Java, and it ignores resumption. The
     * casts below therefore depend on getTopics returning its value directly.
     */
    static final Continuation<Object> IGNORED = new Continuation<Object>() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { }
    };

    @Test
    public void fetcherReturnsTheServiceTopicsOrItsError() throws Exception {
        // newInstanceOf creates the TopicsManager without a context so that its getTopics calls
        // reach the shadow.
        TopicsFetcher fetcher = new TopicsFetcher(Shadow.newInstanceOf(TopicsManager.class));
        StandInTopicsService.topics = List.of(new Topic(2, 5, 10010), new Topic(2, 6, 10200));
        StandInTopicsService.error = null;
        // The SDK name passes through unchanged, and both topics come back in order with their
        // taxonomy, model and topic codes.
        Object response = fetcher.getTopics(new Builder().setAdsSdkName("sdk.one").build(), IGNORED);
        assertEquals("sdk.one", StandInTopicsService.sdkName);
        List<androidx.privacysandbox.ads.adservices.topics.Topic> topics =
                ((androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse) response).getTopics();
        assertEquals("[Topic { TaxonomyVersion=2, ModelVersion=5, TopicCode=10010 }, Topic { TaxonomyVersion=2, ModelVersion=6, TopicCode=10200 }]", topics.toString());
        com.google.common.util.concurrent.ListenableFuture<?> future =
                new app.topics.TopicsFutures.TopicsImpl(fetcher).getTopics(new Builder().setAdsSdkName("sdk.one").build());
        // The future completes through the main looper, so the looper is idled before get, which
        // yields the same topics.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(topics, ((androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse) future.get()).getTopics());

        // The service's error is rethrown as the same exception object, not wrapped.
        StandInTopicsService.error = new IllegalStateException("no consent");
        assertSame(StandInTopicsService.error, assertThrows(IllegalStateException.class,
                () -> fetcher.getTopics(new Builder().setAdsSdkName("sdk.two").build(), IGNORED)));
    }

    final List<Message> sent = new ArrayList<>();
    /**
     * sendMessageAtTime is overridden to capture messages instead of queueing them, so each test
     * can inspect what telemetry posted.
     */
    final ApiClientManager manager = new ApiClientManager(new Handler(Looper.getMainLooper()) {
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            sent.add(msg);
            return true;
        }
    });
    final ClientKey<Object> key = new ClientKey<>();
    final ManagedClient<Object> managed = new ManagedClient<>();
    final RemoteClient<Object> remote = new RemoteClient<>();

    {
        // A single client registered under key with client version 7. Records take their serviceId
        // from this version.
        remote.clientVersion = 7;
        managed.client = remote;
        manager.clients.put(key, managed);
    }

    /**
     * RootTelemetry is a process-wide singleton, so the root config a test sets is cleared
     * afterwards and does not leak into later tests.
     */
    @After
    public void clearRootConfig() {
        RootTelemetry.getInstance().config = null;
    }

    /**
     * Minimal task whose success, cancellation and exception are fixed by the arguments.
     */
    static PendingTask<Object> task(boolean ok, boolean cancelled, Exception error) {
        return new PendingTask<Object>() {
            public boolean isSuccessful() { return ok; }
            public boolean isCanceled() { return cancelled; }
            public Exception getException() { return error; }
        };
    }

    /**
     * Completes a call whose start lies 250 ms of elapsed time in the past. Returns the posted
     * invocation, or null when nothing was sent; any message that was sent must have what set to
     * 18.
     */
    PendingInvocation complete(int methodId, long startWallMillis, PendingTask<Object> task) {
        sent.clear();
        new ApiCallTelemetry<>(manager, methodId, key, startWallMillis, SystemClock.elapsedRealtime() - 250).onComplete(task);
        if (sent.isEmpty()) return null;
        assertEquals(18, sent.get(0).what);
        return (PendingInvocation) sent.get(0).obj;
    }

    @Test
    public void aCompletedCallBecomesOneRecordWithStatusTimesAndLatency() {
        // A success with no root config gives status 0, the given start time, serviceId 7, latency
        // 250, and batching of 5000 ms with at most 100 records.
        PendingInvocation invocation = complete(3, 1000, task(true, false, null));
        MethodCallRecord r = invocation.record;
        assertEquals(Arrays.asList(3, 0, 1000L, 7, 250, 5000, 100), Arrays.asList(r.methodKey, r.resultStatusCode,
                r.startTimeMillis, r.serviceId, r.latencyMillis, invocation.batchPeriodMillis, invocation.maxBatchSize));
        // A cancelled task gives status 100, -1 for both the connection result and the latency,
        // and the start time passed in.
        r = complete(3, 0, task(false, true, null)).record;
        assertEquals(Arrays.asList(100, -1, -1, 0L), Arrays.asList(r.resultStatusCode, r.connectionResultStatusCode, r.latencyMillis, r.startTimeMillis));
        // An ApiException contributes its own status code, 8, and its connection result code, 2.
        r = complete(3, 0, task(false, false, new ApiException(new Status(new com.google.android.gms.common.ConnectionResult(2), null, 8)))).record;
        assertEquals(Arrays.asList(8, 2), Arrays.asList(r.resultStatusCode, r.connectionResultStatusCode));
        // Any other exception is recorded as status 101.
        assertEquals(101, complete(3, 0, task(false, false, new RuntimeException())).record.resultStatusCode);
    }

    @Test
    public void configListsAndLimitsFilterTheRecords() {
        RootTelemetryConfig root = new RootTelemetryConfig();
        RootTelemetry.getInstance().config = root;
        // A root config whose switches are still off suppresses the record.
        assertNull(complete(3, 1000, task(true, false, null)));
        // With both root switches on, version 4 and a client config limited to 2 logged calls, the
        // invocation carries that version and that batch size. Timing is still off in the client
        // config, so latency is -1.
        root.invocationEnabled = root.timingEnabled = true;
        root.version = 4;
        TelemetryConfig config = new TelemetryConfig();
        config.enabled = true;
        config.maxLoggedCalls = 2;
        remote.connectionInfo = new ConnectionInfo();
        remote.connectionInfo.telemetryConfig = config;
        PendingInvocation invocation = complete(3, 1000, task(true, false, null));
        assertEquals(Arrays.asList(4, 2, -1), Arrays.asList(invocation.version, invocation.maxBatchSize, invocation.record.latencyMillis));
        config.timingEnabled = true;
        // A method on the blocklist is dropped even with timing enabled.
        config.blocklist = new int[]{3};
        assertNull(complete(3, 1000, task(true, false, null)));
        // Once an allowlist exists, method 3 is logged with its 250 ms latency even though it is
        // on the blocklist. Method 5, absent from the allowlist, is dropped.
        config.allowlist = new int[]{3, 4};
        assertEquals(250, complete(3, 1000, task(true, false, null)).record.latencyMillis);
        assertNull(complete(5, 1000, task(true, false, null)));
        // Once the client has logged maxLoggedCalls, nothing more is sent. Setting connecting
        // makes a record go out again despite that count.
        managed.loggedCalls = 2;
        assertNull(complete(3, 1000, task(true, false, null)));
        remote.connecting = true;
        assertNotNull(complete(3, 1000, task(true, false, null)));
    }
}
