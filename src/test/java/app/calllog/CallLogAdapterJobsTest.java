/*
 * Exercises the main screen's call-log page. One ContactsProvider is registered for both the
 * Contacts and CallLog authorities, and three calls are seeded at different ages. The test opens
 * the main activity and checks the dated sections, search filtering, row expand and collapse, and
 * each row action's intent or toast.
 */
package app.calllog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.provider.*;
import android.view.View;
import androidx.appcompat.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import app.data.CallLogEntry;
import com.bravelix.vpnmaster.*;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import device.providers.ContactsProvider;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Issue 8, job 2: the main screen's call-log page. */
@RunWith(RobolectricTestRunner.class)
public class CallLogAdapterJobsTest {
    private ContactsProvider provider;
    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The provider is created inside the test, so teardown shuts down the instance the test
        // assigned.
        provider.shutdown();
    }

    /**
     * Inserts an incoming 5-second call that started ago milliseconds before now, with an optional
     * cached name.
     */
    private void call(String number, long ago, String name) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, System.currentTimeMillis() - ago);
        values.put(CallLog.Calls.DURATION, 5);
        values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        values.put(CallLog.Calls.CACHED_NAME, name);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // The list needs an exact measure and layout before it creates child views; without it,
        // getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void callLogPageListsSearchesExpandsAndActs() {
        provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
        // One minute ago falls under today, one day plus a minute under yesterday, and ten days
        // under older; 333 has no cached name.
        call("111", 60_000L, "Ann");
        call("222", 86_400_000L + 60_000L, "Bob");
        call("333", 10 * 86_400_000L, null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        Activity_mycontact_Main main = Robolectric.buildActivity(Activity_mycontact_Main.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Activities started at launch are drained, so later getNextStartedActivity calls see only
        // intents from clicks.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        RecyclerView list = laidOut(main.findViewById(R.id.call_log_list));
        CallLogAdapter adapter = (CallLogAdapter) list.getAdapter();
        ArrayList<String> shown = new ArrayList<>();
        // Section header rows have a null number, so the list reads as header, number pairs.
        for (CallLogEntry e : adapter.items) shown.add(e.number == null ? e.section : e.number);
        assertEquals("[" + app.getString(R.string.today) + ", 111, " + app.getString(R.string.yesterday) + ", 222, "
                + app.getString(R.string.older) + ", 333]", shown.toString());

        // Search by name, then by number, then clear.
        ((com.simplemobiletools.commons.views.MyViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().getItem(0).getActionView();
        search.setQuery("ann", false);
        // "ann" matches the first call by its cached name, giving its header plus one row, so 2
        // items.
        assertEquals(2, adapter.getItemCount());
        search.setQuery("33", false);
        // "33" matches number 333, which sits at index 1 after its section header.
        assertEquals("333", adapter.items.get(1).number);
        search.setQuery("", false);
        // Clearing the query restores all six items: three headers and three calls.
        assertEquals(6, adapter.getItemCount());

        // A tap expands Ann's row, a second tap collapses it.
        View row = laidOut(list).getChildAt(1);
        row.findViewById(R.id.linear).performClick();
        // Child 0 is the today header, so child 1 is the 111 row, and its history panel is now
        // visible.
        assertEquals(View.VISIBLE, laidOut(list).getChildAt(1).findViewById(R.id.ll_historydata).getVisibility());
        // The row is fetched again after layout, since expansion rebinds the list's children.
        row = laidOut(list).getChildAt(1);

        row.findViewById(R.id.btn_calls).performClick();
        assertEquals("android.intent.action.CALL tel:111", next(main));
        row.findViewById(R.id.llmsg).performClick();
        assertEquals("android.intent.action.SENDTO sms:111", next(main));
        row.findViewById(R.id.ll_video).performClick();
        // No app is installed for the video action yet, so a toast appears instead of an activity.
        assertEquals("No Videocall App Found", ShadowToast.getTextOfLatestToast());
        // Installing a handler for a VIEW intent on "111" lets the same tap start it.
        com.bravelix.vpnmaster.CallScreensJobsTest.installApp(app, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("111")));
        row.findViewById(R.id.ll_video).performClick();
        assertEquals("android.intent.action.VIEW 111", next(main));
        row.findViewById(R.id.ll_addtocontact).performClick();
        Intent insert = shadowOf(main).getNextStartedActivity();
        // The insert intent resolves to the contact edit screen, which prefills the number.
        assertEquals(Activity_mycontact_Edit.class.getName(), Jobs.resolve(insert));
        Activity edit = Robolectric.buildActivity(Activity_mycontact_Edit.class, insert).setup().get();
        assertEquals("111", ((android.widget.TextView) edit.findViewById(R.id.contact_number)).getText().toString());
        App.maxAdAttempts = 2;
        for (int i = 0; i < 3; i++) {
            laidOut(list).getChildAt(1).findViewById(R.id.ll_history).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent history = shadowOf(app).getNextStartedActivity();
            assertEquals(ViewhistorydataActivity.class.getName(), history.getComponent().getClassName());
            assertEquals("111", history.getStringExtra("number"));
        }
        // Three history taps, each opening the history screen for 111, leave maxAdAttempts at 2.
        assertEquals(2, App.maxAdAttempts);
        laidOut(list).getChildAt(1).findViewById(R.id.linear).performClick();
        // A second tap on the row collapses its history panel again.
        assertEquals(View.GONE, laidOut(list).getChildAt(1).findViewById(R.id.ll_historydata).getVisibility());
    }

    private static String next(Activity_mycontact_Main main) {
        // Reduces the next started intent to its action and data string for comparison.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }
}
