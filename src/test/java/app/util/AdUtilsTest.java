/*
 * Exercises small proxy, listener and task classes from the ad-support code under Robolectric.
 * BackgroundTask, SignalTask and MultiTask take a target, usually with an int that picks what to
 * do with it, and each branch is pinned down by its side effects. Those effects land in the shared
 * calls list, in singleton reporter and initializer lists, or in fields of the target. The
 * singleton lists and flags are cleared around their use so that one check's leftovers do not
 * change another's expected lists.
 */
package app.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.preference.PreferenceManager;

import app.core.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import com.google.android.gms.dynamic.IObjectWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdUtilsTest {
    /**
     * Records callbacks in the order they ran. Each test compares it against an exact list, so any
     * extra or missing call fails.
     */
    final List<Object> calls = new ArrayList<>();
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void workManagerProxyCallsReachTheStubWithTheirArgumentsAndResults() throws Exception {
        // Each stub method records its arguments and derives its result from them, so the test can
        // see exactly what crossed the proxy in both directions.
        WorkManagerUtilStub service = new WorkManagerUtilStub() {
            public void schedule(IObjectWrapper w) { calls.add(w); }
            public boolean enqueue(IObjectWrapper w, String url, String id) { calls.add(url + " " + id); return url != null; }
            public boolean enqueueRequest(IObjectWrapper w, c6.OfflinePing ping) { calls.add(ping == null ? null : ping.url); return ping != null; }
        };
        IObjectWrapper wrapper = new IObjectWrapper.Stub() {};
        WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(service);
        assertTrue(proxy.enqueue(wrapper, "u", "q1"));
        // A null url makes the stub return false, and the string "null q2" shows the null url
        // reached the stub unchanged.
        assertFalse(proxy.enqueue(null, null, "q2"));
        proxy.schedule(wrapper);
        assertTrue(proxy.enqueueRequest(wrapper, new c6.OfflinePing("o")));
        assertFalse(proxy.enqueueRequest(wrapper, null));
        // The order follows the calls above: two enqueues, then schedule recording the wrapper
        // object itself, then the ping's url, then null for the missing ping.
        assertEquals(asList("u q1", "null q2", wrapper, "o", null), calls);
        Parcel data = Parcel.obtain();
        // Even with the interface token written first, transact returns false for code 9.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
        assertFalse(service.transact(9, data, Parcel.obtain(), 0));
    }

    @Test
    public void prefsListenerKeepsTheWatchedKeysLatestValue() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        ConsentHolder owner = new ConsentHolder();
        // The listener watches only this key and copies its current value into owner.latest.
        PrefsChangeListener listener = new PrefsChangeListener(owner, app, "IABTCF_TCString");
        prefs.registerOnSharedPreferenceChangeListener(listener);
        prefs.edit().putString("IABTCF_TCString", "CP1").commit();
        assertEquals("CP1", owner.latest.get());
        // Removing the key sets latest to null rather than keeping the old value.
        prefs.edit().remove("IABTCF_TCString").commit();
        assertNull(owner.latest.get());
        // Unregistering keeps the listener from reacting to later edits of the shared default
        // preferences.
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Test
    public void backgroundAndSignalTasksNotifyReportCountDownAndFlag() {
        StartupTask task = new StartupTask(app, "d", "e");
        // Kind 0 runs the startup task once.
        new BackgroundTask(task, 0).run();
        assertEquals(1, task.runs);
        ForegroundTracker tracker = new ForegroundTracker();
        // Both flags are set so kind 1 has a state to change; the middle listener throws, to test
        // that one failing listener does not stop the others.
        tracker.foreground = tracker.tracking = true;
        tracker.listeners.add(foreground -> calls.add("first " + foreground));
        tracker.listeners.add(foreground -> { throw new IllegalStateException(); });
        tracker.listeners.add(foreground -> calls.add("last " + foreground));
        // The first run notifies every listener with false even though the middle one throws, and
        // the second run adds nothing, as the final calls list shows.
        new BackgroundTask(tracker, 1).run();
        new BackgroundTask(tracker, 1).run();
        // Kind 2 with a null target throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new BackgroundTask(null, 2).run());
        a6.AdSdk.INSTANCE.reporter.reports.clear();
        // Kind 3 first records the sampled report. After the unsampled-reporting flag is set, the
        // second run records the TopicsSignalUnsampled entry instead.
        new BackgroundTask(new Exception(), 3).run();
        b6.FlagStore.INSTANCE.flags.values.put(SignalFlagKeys.TOPICS_SIGNAL_UNSAMPLED_REPORTING, true);
        new BackgroundTask(new Exception(), 3).run();
        // Clearing the flag restores the default for the later tests.
        b6.FlagStore.INSTANCE.flags.values.clear();
        assertEquals(asList("sampled TopicsSignal.fetchTopicsSignal", "TopicsSignalUnsampled.fetchTopicsSignal"), a6.AdSdk.INSTANCE.reporter.reports);

        f7.Countdown countdown = new f7.Countdown();
        // The count starts at 2: the first run leaves 1, the second reaches 0 and fires the
        // listener once, and the third fails with the message -1.
        countdown.remaining = 2;
        countdown.listener = () -> calls.add("fired");
        SignalTask tick = new SignalTask(countdown, 1);
        tick.run();
        tick.run();
        assertEquals("-1", assertThrows(IllegalStateException.class, tick::run).getMessage());
        // Kind 2 hands the work to a direct executor, so "work" is recorded before run returns.
        new SignalTask(new QueuedWork(Runnable::run, () -> calls.add("work")), 2).run();
        new SignalTask(status -> calls.add("status " + status.code)).run();
        // Kind 4 reports the timeout message with code 3.
        new SignalTask((SignalCollector) (message, code) -> calls.add(message + " " + code), 4).run();
        assertEquals(asList("first false", "last false", "fired", "work", "status 5", "Signal collection timeout. 3"), calls);
        BackgroundTimer timer = new BackgroundTimer();
        // At 299,999 the flag stays down. At 300,000 it is raised and sinceReset goes back to 0.
        timer.sinceReset = 299_999;
        new SignalTask(timer, 5).run();
        assertFalse(timer.owner.flag.raised);
        timer.sinceReset = 300_000;
        new SignalTask(timer, 5).run();
        assertTrue(timer.owner.flag.raised && timer.sinceReset == 0);
    }

    @Test
    public void multiTaskRunsEachKindsWork() {
        // Clearing the shared initializer log leaves only this test's entries.
        a6.AdSdk.INSTANCE.initializer.calls.clear();
        StartupTask task = new StartupTask(app, "d", "e");
        new MultiTask(task, new BackgroundExecutor(Runnable::run), 0).run();
        a6.AdSdk.INSTANCE.initializer.background = true;
        // With background set, the second run records nothing: the log holds only the first run's
        // inline call and task.runs stays 1.
        new MultiTask(task, new BackgroundExecutor(Runnable::run), 0).run();
        a6.AdSdk.INSTANCE.initializer.background = false;
        assertEquals(asList("inline d e"), a6.AdSdk.INSTANCE.initializer.calls);
        assertEquals(1, task.runs);
        AdPlayer player = new AdPlayer();
        ComponentListener listener = new ComponentListener(player);
        // Kind 1 attaches the listener to the player, and the first delivered event carries 25 as
        // its first element.
        new MultiTask(new f7.ListenerHolder(listener), new PlayerListener() {}, 1).run();
        assertEquals(25, player.listeners.delivered.get(0)[0]);
        new MultiTask(new MessageSender(calls::add), "hello", 2).run();
        RendererEventDispatcher dispatcher = new RendererEventDispatcher(new android.os.Handler(android.os.Looper.getMainLooper()), listener);
        new MultiTask(dispatcher, new DecoderCounters(), 3).run();
        new MultiTask(new AudioRenderer(dispatcher), new f7.AudioSinkError("sink"), 4).run();
        // Kinds 3 and 4 go through a main-looper handler, so the looper is idled before the sent
        // events are read. They arrive as 1007 and then 1014.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Object[]> sent = ((AnalyticsCollector) player.analyticsCollector).sent;
        assertEquals(asList(1007, 1014, "hello"), asList(sent.get(0)[1], sent.get(1)[1], calls.get(0)));
        o7.MeasurementService consents = new o7.MeasurementService();
        // Three consent updates for the same package produce two reactions.
        for (String consent : new String[]{"G110", "G110", "G100"}) {
            new MultiTask(new o7.MeasurementServiceBinder(consents), new o7.AppInfo("pkg", consent)).run();
        }
        assertEquals(asList("pkg", "pkg"), consents.reacted);
        // An empty package name is rejected.
        assertThrows(IllegalArgumentException.class, () -> new MultiTask(new o7.MeasurementServiceBinder(consents), new o7.AppInfo("", "G1")).run());
    }
}
