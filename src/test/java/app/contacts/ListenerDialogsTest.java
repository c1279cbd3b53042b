/*
 * Exercises the contact screens' dialogs and the groups list adapter under Robolectric, each
 * through the callback it is built with. Every callback stores what it receives in the shared got
 * array, and the assertions then read that array, so a test clears or overwrites the slots it
 * checks. Dialogs are driven through ok, which clicks the positive button and then drains the main
 * looper, so work posted by the click has run before anything is asserted.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.calllog.ContactGroupsAdapter;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.dialogs.CustomLabelDialog;
import app.dialogs.CreateGroupDialog;
import app.pickers.ContactPickerDialog;

import com.bravelix.vpnmaster.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListenerDialogsTest {
    /**
     * One set-up activity per test instance; JUnit 4 builds a new instance for each test, so
     * dialogs and adapters never share a window across tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Slots for callback arguments: index 0 for single-value callbacks, and indexes 0 and 1 for
     * the picker's added and removed lists.
     */
    private final Object[] got = new Object[2];

    /**
     * Builds a contact that differs from others only by the id, passed in two places, and the
     * name; every list is empty and the other strings are blank.
     */
    private static Contact contact(int id, String name) {
        return new Contact(false, id, "", name, "", "", "", "", "", new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), "", 0, id, "", null, "", new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), "");
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, or null if the tree
     * holds none, so the tests need no view id to reach a dialog's input field.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any callbacks the click posted to the main thread; without it, got could
        // still be empty when the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The groups page lists each group with its member count; a tap hands that group on. */
    @Test
    public void groupsAdapterShowsCountsAndHandsOnTheTappedGroup() {
        ContactGroup family = new ContactGroup(1L, "Family", 3);
        ContactGroupsAdapter adapter = new ContactGroupsAdapter(activity, new ArrayList<>(Arrays.asList(family, new ContactGroup(2L, "work", 1))),
                null, null, null, group -> {
                    got[0] = group;
                    return Unit.INSTANCE;
                });
        ContactGroupsAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // The row text joins title and member count, so "Family" with 3 members gives "Family
        // (3)", and the thumbnail shows the title's first letter.
        assertEquals("Family (3)", holder.name.getText().toString());
        assertEquals("F", holder.thumbnail.getText().toString());
        holder.itemView.performClick();
        assertEquals(family, got[0]);
        // The backing list is shrunk before notifyRowsRemoved is told about position 0, so the
        // adapter then counts the 1 remaining row.
        adapter.items.remove(0);
        adapter.notifyRowsRemoved(new ArrayList<>(Arrays.asList(0)));
        assertEquals(1, adapter.getItemCount());
    }

    /** Checking a contact reports it as added, unchecking a group member as removed. */
    @Test
    public void contactPickerReportsAddedAndRemovedContacts() {
        Contact ann = contact(1, "Ann");
        Contact bob = contact(2, "Bob");
        ArrayList<Contact> all = new ArrayList<>(Arrays.asList(ann, bob, contact(3, "Cid")));
        // Only the member with id 2 is passed as already selected; it is a separate object from
        // the one in the full list, yet its row starts checked.
        ContactPickerDialog picker = new ContactPickerDialog(activity, all, new ArrayList<>(Arrays.asList(contact(2, "Bob"))), (added, removed) -> {
            got[0] = added;
            got[1] = removed;
            return Unit.INSTANCE;
        });
        ListView list = picker.dialog.getListView();
        // The list has no rows until it is measured and laid out, so item clicks and checked
        // states need this pass first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertTrue(list.isItemChecked(1));
        // Clicking row 0 checks the unselected first contact and clicking row 1 unchecks the
        // preselected member, so the positive button reports the first as added and the member as
        // removed.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        ok(picker.dialog);
        assertEquals(Arrays.asList(ann), got[0]);
        assertEquals(Arrays.asList(bob), got[1]);
    }

    /** A custom label reaches the row trimmed; an empty one changes nothing. */
    @Test
    public void customLabelIsTrimmedAndAnEmptyOneIgnored() {
        CustomLabelDialog dialog = new CustomLabelDialog(activity, label -> {
            got[0] = label;
            return Unit.INSTANCE;
        });
        // Leading and trailing spaces are typed so that the value reaching the callback shows they
        // were stripped.
        editText(dialog.dialog.getWindow().getDecorView()).setText("  Work cell ");
        ok(dialog.dialog);
        assertEquals("Work cell", got[0]);

        // Cleared so the blank case can prove the callback was never called.
        got[0] = null;
        CustomLabelDialog empty = new CustomLabelDialog(activity, label -> {
            got[0] = label;
            return Unit.INSTANCE;
        });
        editText(empty.dialog.getWindow().getDecorView()).setText("   ");
        ok(empty.dialog);
        assertNull(got[0]);
    }

    /** A new group needs a title: without one the dialog stays open and says so. */
    @Test
    public void newGroupWithoutTitleKeepsTheDialogOpen() {
        CreateGroupDialog action = new CreateGroupDialog(activity, group -> {
            got[0] = group;
            return Unit.INSTANCE;
        });
        // The positive button is pressed with the title left empty.
        ok(action.dialog);
        assertTrue(action.dialog.isShowing());
        assertEquals(activity.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        assertNull(got[0]);
    }
}
