/*
 * Checks the contact groups screen opened from the main drawer, and the groups page of Main's
 * pager. Groups and their members are written through ContactsHelper into the ContactsProvider,
 * and the screen is opened the way the drawer opens it. Jobs.settle then waits for background
 * loads before any rows are read. Each row's text is the group name followed by its member count
 * in parentheses.
 */
package com.bravelix.vpnmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.ContactGroup;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Group_ActivityJobsTest {

    /** Main's drawer opens the groups screen as the app does. */
    public static Group_Activity openGroups() throws InterruptedException {
        // Robolectric only records activity starts and never launches them. So drawer child 1 is
        // clicked, the recorded intent is taken, and Group_Activity is built from it.
        Activity_mycontact_Main main = Robolectric.buildActivity(Activity_mycontact_Main.class).setup().get();
        ((ViewGroup) main.findCachedViewById(R.id.main_drawer)).getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Group_Activity groups = Robolectric.buildActivity(Group_Activity.class, intent).setup().get();
        Jobs.settle();
        return groups;
    }

    /**
     * Reads the group_name text of every laid-out row in the screen's list.
     */
    static ArrayList<String> rows(Group_Activity activity) {
        return Jobs.rows((MyRecyclerView) activity.findCachedViewById(R.id.fragment_list), R.id.group_name);
    }

    @Test
    public void groupsListCountsCreatesAndDeletes() throws Exception {
        Jobs.provider();
        ContactsHelper helper = new ContactsHelper(RuntimeEnvironment.getApplication());
        // Groups gain members only through the contacts below: work holds Ann and Bob, Family
        // holds Ann, and Band holds nobody.
        ContactGroup work = helper.createNewGroup("work", null, null);
        ContactGroup family = helper.createNewGroup("Family", null, null);
        helper.createNewGroup("Band", null, null);
        Jobs.contact("Ann", "100", work, family);
        Jobs.contact("Bob", "200", work);
        Group_Activity activity = openGroups();
        // Rows come in name order, with counts of 0 for Band, 1 for Family and 2 for work.
        assertEquals(Arrays.asList("Band (0)", "Family (1)", "work (2)"), rows(activity));
        // A refresh counts afresh: the counts do not add up.
        activity.refreshContacts(3);
        Jobs.settle();
        assertEquals(Arrays.asList("Band (0)", "Family (1)", "work (2)"), rows(activity));

        // Bar icon 0 opens the new-group dialog, and the name goes into the first EditText in the
        // dialog's view tree.
        Jobs.clickAction(activity, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Jobs.find(dialog.getWindow().getDecorView(), EditText.class).setText("Club");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        // The new, empty group Club sorts between Band and Family.
        assertEquals(Arrays.asList("Band (0)", "Club (0)", "Family (1)", "work (2)"), rows(activity));

        MyRecyclerView list = (MyRecyclerView) activity.findCachedViewById(R.id.fragment_list);
        // Long-clicking the first two rows, Band and Club, selects both of them. Bar icon 1 then
        // deletes the selection.
        list.getChildAt(0).performLongClick();
        list.getChildAt(1).performLongClick();
        Jobs.clickAction(activity, 1);
        Jobs.settle();
        assertEquals(Arrays.asList("Family (1)", "work (2)"), rows(activity));
        // The helper's stored groups confirm that the deletion reached the provider and not only
        // the list.
        assertEquals(2, helper.getStoredGroupsSync().size());
    }

    @Test
    public void noGroupsShowsThePlaceholders() throws Exception {
        // With no groups inserted, the list is hidden and both placeholders show.
        Jobs.provider();
        Group_Activity activity = openGroups();
        assertEquals(View.VISIBLE, activity.findCachedViewById(R.id.fragment_placeholder).getVisibility());
        assertEquals(View.VISIBLE, activity.findCachedViewById(R.id.fragment_placeholder_2).getVisibility());
        assertEquals(View.GONE, activity.findCachedViewById(R.id.fragment_list).getVisibility());
    }

    /** The default-tab setting opens Main on its groups page. */
    @Test
    public void defaultTabOpensTheGroupsPage() throws Exception {
        Jobs.provider();
        ContactGroup work = new ContactsHelper(RuntimeEnvironment.getApplication()).createNewGroup("Work", null, null);
        Jobs.contact("Ann", "100", work);
        // The default tab is written straight into the Prefs file before Main is built, so Main
        // reads page 3 when it starts.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
        prefs.edit().putInt("default_tab", 3).commit();
        ActivityController<Activity_mycontact_Main> controller = Robolectric.buildActivity(Activity_mycontact_Main.class).setup();
        Activity_mycontact_Main main = controller.get();
        Jobs.settle();
        ViewPager pager = (ViewPager) main.findCachedViewById(R.id.viewpager);
        assertEquals(3, pager.getCurrentItem());
        // Each pager page carries its index as its tag, so tag 3 finds the groups page and then
        // its list.
        MyRecyclerView list = pager.findViewWithTag(3).findViewById(R.id.fragment_list);
        assertEquals(Arrays.asList("Work (1)"), Jobs.rows(list, R.id.group_name));
        list.getChildAt(0).performClick();
        // Clicking a group row starts an activity carrying the group as a serializable extra. Its
        // id must match the group created above.
        assertEquals(work.id, ((ContactGroup) shadowOf(main).getNextStartedActivity().getSerializableExtra("group")).id);
        // "Last used": the next start opens the page shown when Main last paused.
        controller.pause();
        // A value of 0 written after the pause still opens page 3, because the page saved at pause
        // is used.
        prefs.edit().putInt("default_tab", 0).commit();
        assertEquals(3, Robolectric.buildActivity(Activity_mycontact_Main.class).setup().get().<ViewPager>findViewById(R.id.viewpager).getCurrentItem());
        // The after-call "message" entry still opens the call log.
        NewCallActivity.selectSecondTab = true;
        Intent fromCall = new Intent(main, Activity_mycontact_Main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With selectSecondTab set and the new-task flag on, Main opens on page 1 instead of the
        // stored page 3.
        assertEquals(1, Robolectric.buildActivity(Activity_mycontact_Main.class, fromCall).setup().get().<ViewPager>findViewById(R.id.viewpager).getCurrentItem());
    }
}
