/*
 * Creates a "Work" group holding Ann and Cid, with Bob outside it, opens the group from the groups
 * screen, then checks the group contacts screen: member list, fast-scroll bubble, adding through
 * the picker, removing a row, and renaming. Each change is followed by Jobs.settle before the rows
 * are read, since the list fills in later.
 */
package com.bravelix.vpnmaster.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.ContactGroup;

import com.bravelix.vpnmaster.Group_Activity;
import com.bravelix.vpnmaster.Group_ActivityJobsTest;
import com.bravelix.vpnmaster.Jobs;
import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Activity_mycontact_groupcontactJobsTest {

    @Test
    public void membersAddRemoveRenameAndBubble() throws Exception {
        Jobs.provider();
        ContactsHelper helper = new ContactsHelper(RuntimeEnvironment.getApplication());
        // The returned group is passed when creating contacts to make them members.
        ContactGroup work = helper.createNewGroup("Work", null, null);
        Jobs.contact("Ann", "100", work);
        Jobs.contact("Bob", "200");
        Jobs.contact("Cid", "300", work);
        Group_Activity groups = Group_ActivityJobsTest.openGroups();
        MyRecyclerView groupList = (MyRecyclerView) groups.findCachedViewById(R.id.fragment_list);
        // Reading the rows lays the list out, so child 0 exists to click.
        Jobs.rows(groupList, R.id.group_name);
        groupList.getChildAt(0).performClick();
        Intent intent = shadowOf(groups).getNextStartedActivity();
        Activity_mycontact_groupcontact activity = Robolectric.buildActivity(Activity_mycontact_groupcontact.class, intent).setup().get();
        Jobs.settle();
        MyRecyclerView list = (MyRecyclerView) activity.findCachedViewById(R.id.group_contacts_list);
        assertEquals(Arrays.asList("Ann", "Cid"), Jobs.rows(list, R.id.group_contact_name));

        ((FastScroller) activity.findCachedViewById(R.id.group_contacts_fastscroller)).measureRecyclerView();
        assertEquals("A", ((FastScroller) activity.findCachedViewById(R.id.group_contacts_fastscroller)).bubble.getText().toString());

        Jobs.clickAction(activity, 0);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = picker.getListView();
        // Measure and layout give the picker list its item views before they are clicked.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.performItemClick(null, 1, 1);
        items.performItemClick(null, 2, 2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        // Ann and Bob expected means the two taps added Bob and dropped Cid.
        assertEquals(Arrays.asList("Ann", "Bob"), Jobs.rows(list, R.id.group_contact_name));

        // The first row is Ann, so removing it leaves Bob.
        list.getChildAt(0).findViewById(R.id.group_contact_remove).performClick();
        Jobs.settle();
        assertEquals(Arrays.asList("Bob"), Jobs.rows(list, R.id.group_contact_name));

        Jobs.clickAction(activity, 1);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        Jobs.find(rename.getWindow().getDecorView(), android.widget.EditText.class).setText("Office");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        assertEquals("Office", activity.toolbar.getTitle().toString());
        // The stored group title changes too, not just the toolbar.
        assertEquals("Office", helper.getStoredGroupsSync().get(0).title);
    }
}
