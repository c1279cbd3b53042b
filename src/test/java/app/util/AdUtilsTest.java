package app.util;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdUtilsTest {
    final List<Object> calls = new ArrayList<>();
    final WorkManagerUtilStub service = new WorkManagerUtilStub() {
        public void schedule(d7.a_2 wrapper) { calls.add(wrapper); }
        public boolean enqueue(d7.a_2 wrapper, String url, String queryId) {
            calls.add(wrapper);
            calls.add(url + " " + queryId);
            return url != null;
        }
        public boolean enqueueRequest(d7.a_2 wrapper, c6.a_2 ping) {
            calls.add(ping == null ? null : ping.a);
            return ping != null;
        }
    };
    final d7.a_2 wrapper = new d7.a_2.a_3() {};

    @Test
    public void proxyCallsReachTheStubWithTheirArgumentsAndResults() throws Exception {
        WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(service);
        assertTrue(proxy.enqueue(wrapper, "https://a.test/p", "q1"));
        assertFalse(proxy.enqueue(null, null, "q2"));
        proxy.schedule(wrapper);
        assertTrue(proxy.enqueueRequest(wrapper, new c6.a_2("https://a.test/o")));
        assertFalse(proxy.enqueueRequest(wrapper, null));
        assertEquals(Arrays.asList(wrapper, "https://a.test/p q1", null, "null q2", wrapper, "https://a.test/o", null), calls);
        assertSame(service, proxy.asBinder());

        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
        assertFalse(service.transact(9, data, reply, 0));
    }

    @Test
    public void prefsListenerKeepsTheWatchedKeysLatestValue() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        q1 owner = new q1();
        prefs.registerOnSharedPreferenceChangeListener(new PrefsChangeListener(owner, RuntimeEnvironment.getApplication(), "IABTCF_TCString"));
        prefs.edit().putString("IABTCF_TCString", "CP1").commit();
        assertEquals("CP1", owner.c.get());
        prefs.edit().remove("IABTCF_TCString").commit();
        assertNull(owner.c.get());
    }

    @Test
    public void backgroundTasksNotifyReportAndCheck() {
        s_2 task = new s_2(RuntimeEnvironment.getApplication(), "d", "e");
        new BackgroundTask(task, 0).run();
        assertEquals(1, task.runs);
        app.core.bj tracker = new app.core.bj();
        tracker.d = tracker.e = true;
        tracker.f.add(foreground -> calls.add("first " + foreground));
        tracker.f.add(foreground -> { throw new IllegalStateException(); });
        tracker.f.add(foreground -> calls.add("last " + foreground));
        new BackgroundTask(tracker, 1).run();
        new BackgroundTask(tracker, 1).run();
        assertEquals(Arrays.asList("first false", "last false"), calls);
        assertFalse(tracker.d);
        assertThrows(NullPointerException.class, () -> new BackgroundTask(null, 2).run());
        a6.r_2.C.g.reports.clear();
        new BackgroundTask(new Exception(), 3).run();
        b6.u_2.d.c.values.put(app.core.cp.z9, true);
        new BackgroundTask(new Exception(), 3).run();
        b6.u_2.d.c.values.clear();
        assertEquals(Arrays.asList("sampled TopicsSignal.fetchTopicsSignal", "TopicsSignalUnsampled.fetchTopicsSignal"), a6.r_2.C.g.reports);
    }

    @Test
    public void signalTasksCountDownTimeOutAndFlag() {
        new SignalTask(new s_2(RuntimeEnvironment.getApplication(), "d", "e"), 0).run();
        assertTrue(a6.r_2.C.m.calls.contains("init"));
        f7.v_2 countdown = new f7.v_2();
        countdown.l = 2;
        countdown.g = () -> calls.add("fired");
        SignalTask tick = new SignalTask(countdown, 1);
        tick.run();
        assertTrue(calls.isEmpty());
        tick.run();
        assertEquals("-1", assertThrows(IllegalStateException.class, tick::run).getMessage());
        new SignalTask(new app.core.gg0(Runnable::run, () -> calls.add("work")), 2).run();
        new SignalTask(status -> calls.add("status " + status.a)).run();
        new SignalTask((app.core.n91) (message, code) -> calls.add(message + " " + code), 4).run();
        assertEquals(Arrays.asList("fired", "work", "status 5", "Signal collection timeout. 3"), calls);
        app.core.qp2 timer = new app.core.qp2();
        timer.W = 299_999;
        new SignalTask(timer, 5).run();
        assertFalse(timer.m.a.a1);
        timer.W = 300_000;
        new SignalTask(timer, 5).run();
        assertTrue(timer.m.a.a1);
        assertEquals(0, timer.W);
    }

    @Test
    public void multiTaskRunsEachKindsWork() {
        a6.r_2.C.m.calls.clear();
        s_2 task = new s_2(RuntimeEnvironment.getApplication(), "d", "e");
        app.core.c02 executor = new app.core.c02(Runnable::run);
        new MultiTask(task, executor, 0).run();
        a6.r_2.C.m.background = true;
        new MultiTask(task, executor, 0).run();
        a6.r_2.C.m.background = false;
        assertEquals(Arrays.asList("inline d e"), a6.r_2.C.m.calls);
        assertEquals(1, task.runs);

        app.core.tl2 player = new app.core.tl2();
        app.core.ql2 listener = new app.core.ql2(player);
        new MultiTask(new f7.s0_2(listener), new app.core.yw0() {}, 1).run();
        assertEquals(25, player.k.delivered.get(0)[0]);
        new MultiTask(new app.core.fx0(calls::add), "hello", 2).run();
        app.core.so2 dispatcher = new app.core.so2(new android.os.Handler(android.os.Looper.getMainLooper()), listener);
        new MultiTask(dispatcher, new app.core.zk2(), 3).run();
        new MultiTask(new app.core.sp2(dispatcher), new f7.a_2("sink"), 4).run();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Object[]> sent = ((app.core.un2) player.p).sent;
        assertEquals(Arrays.asList(1007, 1014), Arrays.asList(sent.get(0)[1], sent.get(1)[1]));
        assertEquals(Arrays.asList("hello"), calls);

        o7.m6_2 service = new o7.m6_2();
        for (String consent : new String[]{"G110", "G110", "G100"}) {
            new MultiTask(new o7.a4_2(service), new o7.w6_2("pkg", consent)).run();
        }
        assertEquals(Arrays.asList("pkg", "pkg"), service.reacted);
        assertThrows(IllegalArgumentException.class, () -> new MultiTask(new o7.a4_2(service), new o7.w6_2("", "G1")).run());
    }
}
