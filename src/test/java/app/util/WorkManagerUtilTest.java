package app.util;

import static org.junit.Assert.*;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkManagerUtilTest {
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
}
