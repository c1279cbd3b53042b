package app.core;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class WiringTest {
    private static final AppInfo INFO = new AppInfo();

    @Test
    public void builderSaysWhichModuleIsMissing() {
        ComponentBuilder builder = new ComponentBuilder(new ApplicationModule());
        builder.networkModule = new NetworkModule();
        try {
            builder.build();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("app.core.CoreModule must be set", expected.getMessage());
        }
        builder.coreModule = new CoreModule();
        builder.storageModule = new StorageModule();
        builder.hostModule = new HostModule();
        builder.userModule = new UserModule();
        builder.sessionModule = new SessionModule();
        EventSource events = new EventSource();
        Object[] parts = ((BuiltComponentImpl) builder.setEvents(events).build()).parts;
        assertEquals(14, parts.length);
        assertSame(builder.coreModule, parts[8]);
        assertTrue(parts[9] instanceof app.cache.LazyCache);
        assertSame(events, parts[13]);
    }

    @Test
    public void eachProviderKindReturnsItsObject() throws Exception {
        ClientVersionsSource versions = new ClientVersionsSource();
        assertEquals(Collections.emptySet(), new SwitchingProvider(() -> versions, null, 0).get());
        ConfigFlags.sendClientHints.value = true;
        try {
            Set<?> set = (Set<?>) new SwitchingProvider(() -> versions, null, 0).get();
            assertSame(versions, ((ExecutorBound) set.iterator().next()).source);
        } finally {
            ConfigFlags.sendClientHints.value = false;
        }
        ClientHintsRetriever hints = new ClientHintsRetriever();
        ExecutorBound bound = (ExecutorBound) new SwitchingProvider(() -> hints, null, 1).get();
        assertSame(AppExecutors.DEFAULT, bound.executor);
        Executor executor = Runnable::run;
        VersionsSource source = new VersionsSource();
        bound = (ExecutorBound) new SwitchingProvider(() -> source, () -> executor, 2).get();
        assertSame(source, bound.source);
        assertSame(executor, bound.executor);
        ContextProviderSource context = new ContextProviderSource();
        assertSame(ImmediateResult.EMPTY, new SwitchingProvider(new BaseParamsFactory(context), context, 3).get());
        assertSame(INFO, ((ContextInfoTask) new SwitchingProvider(context, context, 4).get()).appInfo);
        assertEquals(2, ((IntConfig) new SwitchFactory(0).get()).value);
        assertTrue(new SwitchFactory(1).get() instanceof VersionsSource);
    }

    private static final class ContextProviderSource implements ContextProvider, DependencyProvider, AppInfoProvider {
        public android.content.Context getContext() { return null; }
        public AppInfo get() { return INFO; }
    }

    @Test
    public void scheduledFutureCancelsTheTaskOnlyWhenTheResultCancels() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            ScheduledFuture<?> task = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
            ImmediateResult done = new ImmediateResult("v");
            ForwardingScheduledFuture future = new ForwardingScheduledFuture(done, task);
            assertFalse(future.cancel(true));
            assertFalse(task.isCancelled());
            assertEquals("v", future.get());
            assertTrue(future.getDelay(TimeUnit.MINUTES) > 50);
            TaskResult pending = new TaskResult(new RecognitionTask(r -> { }, null));
            future = new ForwardingScheduledFuture(pending, task);
            assertEquals(0, future.compareTo(task));
            assertTrue(future.cancel(false));
            assertTrue(task.isCancelled());
        } finally {
            scheduler.shutdownNow();
        }
    }

    @Test
    public void emptyStreamAndSkippingBox() throws Exception {
        assertEquals(-1, new EmptyInputStream().read());
        ByteBuffer content = ByteBuffer.allocate(10);
        content.position(3);
        new SkipFieldDecoder("skip").skip(content);
        assertEquals(10, content.position());
    }
}
