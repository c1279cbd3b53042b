/*
 * Tests the overlay and ad-event helpers with one Recorder that implements every callback
 * interface. Each callback appends a tag to the shared calls list, so a test can assert both which
 * callbacks fired and in what order. A kind code passed to AdOverlayHandler or NullChecks selects
 * which callback handleEvent invokes on its argument.
 */
package app.ads.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adrequest.LoadRequest;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.JsPromptResult;
import app.adcore.LoadError;
import app.adload.AdLoader;
import app.ads.launch.AdOverlayCallback;
import app.ads.launch.LaunchIntentInfo;
import app.core.*;
import app.dialog.DismissCallback;
import app.events.EventDispatcher;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowJsPromptResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSdkTest {
    private final List<String> calls = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each method records a distinct tag; onEvent appends the event's code, so an event with code
     * 14 is logged as "event14".
     */
    private final class Recorder implements AdOverlayCallback, AdEventCallback, AdLoadListener, ImpressionListener, ClickListenerHook,
            AdResultCallback, EventDispatcher.Listener, PendingNotification.Target, OverlayAdListener, AdOverlayHook, DismissCallback {
        public void onOverlayEvent() { calls.add("overlay"); }
        public void onAdOpened() { calls.add("opened"); }
        public void onAdClosed() { calls.add("closed"); }
        public void onAdLoaded() { calls.add("loaded"); }
        public void onImpression() { calls.add("impression"); }
        public void onClick() { calls.add("click"); }
        public void onResult() { calls.add("result"); }
        public void onEvent(CodedEvent event) { calls.add("event" + event.code); }
        public void deliver(Object payload) { calls.add("deliver " + payload); }
        public void onAdClicked() { calls.add("clicked"); }
        public void beforeLaunch() { calls.add("hook"); }
        public void onDismissed() { calls.add("dismissed"); }
    }

    @Test
    public void eventsReachTheRightListenerMethod() {
        Recorder r = new Recorder();
        EventSource source = new EventSource();
        source.listeners.add(r);
        // The expected list gives the mapping. AdOverlayHandler kinds 4, 5, 7 and 8 give overlay,
        // event14 (reached through the source's listener), opened and loaded. NullChecks kinds 6,
        // 7, 8 and 9, then no kind, give impression, click, deliver p, closed and result.
        new AdOverlayHandler(4).handleEvent(r);
        new AdOverlayHandler(5).handleEvent(source);
        new AdOverlayHandler(7).handleEvent(r);
        new AdOverlayHandler(8).handleEvent(r);
        new NullChecks(6).handleEvent(r);
        new NullChecks(7).handleEvent(r);
        PendingNotification notification = new PendingNotification(r, "p");
        new NullChecks(8).handleEvent(notification);
        // Handling the same notification a second time adds nothing, so "deliver p" appears only
        // once in the expected list.
        new NullChecks(8).handleEvent(notification);
        new NullChecks(9).handleEvent(r);
        new NullChecks().handleEvent(r);
        assertEquals(List.of("overlay", "event14", "opened", "loaded", "impression", "click", "deliver p", "closed", "result"), calls);
    }

    @Test
    public void overlayLaunchBuildsItsIntent() {
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.versionInfo.useClientJar = true;
        AdOverlayHandler.launchAdOverlay(app, parcel, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("com.google.android.gms.ads.internal.overlay.useClientJar", false));
        assertTrue(intent.getBooleanExtra("shouldCallOnOverlayOpened", false));
        assertSame(parcel, intent.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo")
                .getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo"));
        // The launch context is the Application, not an Activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Type 4 without a listener fires the hooks and opens the click target itself.
        Recorder r = new Recorder();
        parcel.type = 4;
        parcel.adListener = r;
        parcel.hook = r;
        parcel.host = () -> null;
        parcel.launchInfo = new LaunchIntentInfo(new Intent(Intent.ACTION_VIEW), false, null);
        AdOverlayHandler.launchAdOverlay(app, parcel, false);
        // The ad listener's click is recorded before the launch hook runs.
        assertEquals(List.of("clicked", "hook"), calls);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void binderAsInterface() {
        // asInterface returns null for null. For a binder holding a local interface under the
        // creator descriptor, it returns that local object. For a plain binder, it returns a proxy
        // wrapping the binder.
        assertNull(new NullChecks().asInterface(null));
        Binder local = new Binder();
        AdOverlayCreator creator = () -> local;
        local.attachInterface(creator, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        assertSame(creator, new NullChecks().asInterface(local));
        Binder remote = new Binder();
        assertSame(remote, ((AdOverlayCreatorProxy) new NullChecks().asInterface(remote)).asBinder());
        // AdOverlayHandler's asInterface wraps the same plain binder in a different proxy type
        // than NullChecks does.
        assertSame(remote, ((SettingManagerCreatorProxy) new AdOverlayHandler().asInterface(remote)).asBinder());
    }

    @Test
    public void stubFailsRequestsOnTheMainThread() {
        new LightweightAdStub().onAdRequestFailed(null, new Recorder());
        // The failure is posted to the main looper rather than delivered inline: nothing is
        // recorded until the looper idles.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result"), calls);
    }

    @Test
    public void appOpenLoadGoesThroughTheServiceToItsCallback() throws Exception {
        AdLoader.LoadCallback callback = new AdLoader.LoadCallback() {
            public void attachTo(Object ad) { calls.add("ad"); }
            public void onDetach(LoadError error) { calls.add("error " + error.code); }
        };
        LoadRequest request = new LoadRequest(new LoadRequest.Builder());
        AdLoader.load(app, "unit", request, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the callback has received only a LoadError with code 3, and no ad was
        // attached.
        assertEquals(List.of("error 3"), calls);
    }

    @Test
    public void smallListeners() {
        Bundle bundle = new Bundle();
        new ClientDelayBundleWriter(1500).write(bundle);
        // The delay is stored as a long under "cldut", so it reads back with getLong.
        assertEquals(1500, bundle.getLong("cldut"));
        List<Object> reported = new ArrayList<>();
        DialogHost host = new DialogHost("req") {
            public void reportEvent(String id, String name, Map params) {
                reported.add(id + " " + name + " " + params);
                calls.add("report");
            }
        };
        new DismissClickListener(host, new Recorder()).onClick(null, 0);
        assertTrue(host.dialogTracker.dismissed.contains("req"));
        // One click marks the request id as dismissed and reports a dialog_click event with action
        // dismiss. It then calls the dismiss callback after the report, as the calls order shows.
        assertEquals(List.of("req dialog_click {dialog_action=dismiss}"), reported);
        assertEquals(List.of("report", "dismissed"), calls);
        // A null dismiss callback is accepted without throwing.
        new DismissClickListener(host, null).onClick(null, 0);
        JsPromptResult result = ShadowJsPromptResult.newInstance();
        new JsPromptCancelListener(result).onCancel(null);
        // The cancel listener cancels the JavaScript prompt result it was given.
        assertTrue(shadowOf(result).wasCancelled());
    }
}
