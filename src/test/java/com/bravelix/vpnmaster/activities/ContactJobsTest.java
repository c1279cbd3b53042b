/*
 * Drives the contact screens the way a user would and checks the results. Each test seeds the
 * contacts provider registered in setUp through ContactsHelper, then builds an activity and works
 * its tabs, drawer, lists, dialogs and action bars. It then checks the intents started, the toasts
 * shown, the files written and what the provider holds afterwards. The private helpers are shared
 * by the tests. settle has to follow any step whose work runs later on the main looper or another
 * thread, because most checks only read results after it. setUp also turns the phone-number
 * preference on, and tearDown shuts down the provider that setUp built.
 */
package com.bravelix.vpnmaster.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.calllog.ContactsAdapter;
import app.contacts.ui2.BaseFragment;

import android.content.ClipboardManager;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.contacts.helpers.ContactsHelper;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.ContactClickListener;
import app.model.EmailEntry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.contacts.models.Contact;
import app.model.OrganizationEntry;
import app.model.PhoneNumberEntry;
import com.bravelix.vpnmaster.R;
import com.google.android.material.tabs.TabLayout;
import device.providers.ContactsProvider;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact jobs run from their screens on contacts put in the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
    /**
     * Built fresh in setUp and shut down in tearDown. The tests never call it directly; they reach
     * it through ContactsHelper and the content resolver under the ContactsContract authority.
     */
    private ContactsProvider provider;
    /**
     * The application context, shared by ContactsHelper, the "Prefs" preferences and the resource
     * strings that assertions compare against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registering under ContactsContract.AUTHORITY is what makes ContactsHelper and the
        // screens' own queries land on this provider.
        provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // The lists show numbers, as the user set in the settings.
        context.getSharedPreferences("Prefs", 0).edit().putBoolean("show_phone_numbers", true).commit();
    }

    @After
    public void tearDown() {
        provider.shutdown();
    }

    /**
     * Builds a contact with the given first name, an Acme/Chef organization and one phone entry of
     * type 2 for each number, inserts it, and returns the object it built. With no numbers the
     * phone list stays empty, as for "Carl" in the list test.
     */
    private Contact add(String first, String... numbers) {
        ArrayList<PhoneNumberEntry> phones = new ArrayList<>();
        for (String number : numbers) {
            // The number is passed twice to PhoneNumberEntry, once as the first argument and once
            // as the last.
            phones.add(new PhoneNumberEntry(number, 2, "", number));
        }
        Contact contact = new Contact(false, 0, "", first, "", "", "", "", "", phones, new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), "", 0, 0, "", null, "", new ArrayList<>(), new OrganizationEntry("Acme", "Chef"),
                new ArrayList<>(), new ArrayList<>(), "");
        // Dora gets one entry of every other kind, and her first number's type becomes 3.
        // viewContactShowsFieldsAndActs reads these back. phones.get(0) means she must be given at
        // least one number.
        if (first.equals("Dora")) {
            phones.get(0).type = 3;
            contact.emails.add(new EmailEntry("d@b.org", 2, ""));
            contact.emails.add(new EmailEntry("d@a.org", 1, ""));
            contact.ims.add(new app.model.ImEntry("dora@im.org", 7, ""));
            contact.websites.add("dora.org");
            contact.addresses.add(new app.model.AddressEntry("1 Main St", 1, ""));
            contact.events.add(new app.model.EventEntry("2000-01-02", 3));
            // The group is created in the provider before the contact is inserted, so the contact
            // refers to a group that already exists.
            contact.groups.add(new ContactsHelper(context).createNewGroup("Team", null, null));
        }
        // The returned object is the one built here; tests later use its id (dora.id, fay.id,
        // gil.id, ivy.id) to open or look up this contact.
        new ContactsHelper(context).insertContact(contact);
        return contact;
    }

    /**
     * Runs 100 rounds of a real 10 ms sleep followed by running every task queued on the paused
     * main looper, about one second in all. This gives background loads time to post their
     * results. It is a fixed loop with no condition, so it always waits the full time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the drawer's slide end: time passes, then one frame. */
    private static void slide(View drawerLayout) throws InterruptedException {
        // idleFor moves the looper clock on one second so the drawer animation's time has passed.
        // computeScroll then applies the final position, and settle runs whatever that posts.
        // Without these steps isDrawerOpen would still report the state from before the slide.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        settle();
    }

    /**
     * Runs the main screen through its full setup lifecycle, then settles so its pages' lists have
     * loaded before any test reads them.
     */
    private Activity_mycontact_Main main() throws InterruptedException {
        Activity_mycontact_Main main = Robolectric.buildActivity(Activity_mycontact_Main.class).setup().get();
        settle();
        return main;
    }

    /**
     * Joins each entry's display name with spaces and puts "#" before section headers. For
     * example, headers A and B with Al, Anna and bob give "#A Al Anna #B bob". An empty adapter
     * gives "".
     */
    private static String names(ContactsAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (Contact c : adapter.contacts) {
            sb.append(c.isSectionHeader ? "#" : "").append(c.getNameToDisplay()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Tabs 0 and 1 switch the pager, while tab 2 starts the editor instead. After that, each
     * drawer child is tried by its index.
     */
    @Test
    public void mainScreenTabsDrawerAndSearch() throws Exception {
        Activity_mycontact_Main main = main();
        TabLayout tabs = main.findViewById(R.id.main_tabs_holder);
        ViewPager pager = main.findViewById(R.id.viewpager);
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        // Tab 2 is clicked through its view rather than selected, because what is checked is that
        // the click starts the editor.
        tabs.getTabAt(2).view.performClick();
        assertEquals(Activity_mycontact_Edit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ViewGroup drawer = main.findViewById(R.id.main_drawer);
        androidx.drawerlayout.widget.DrawerLayout holder = main.findViewById(R.id.main_holder);
        // Jobs.find picks an ImageButton from the toolbar, and clicking it opens the drawer. slide
        // then lets the animation finish before isDrawerOpen is read.
        com.bravelix.vpnmaster.Jobs.find(main.findViewById(R.id.main_toolbar), android.widget.ImageButton.class).performClick();
        slide(holder);
        assertTrue(holder.isDrawerOpen(drawer));
        // Drawer child 0 closes the drawer again.
        drawer.getChildAt(0).performClick();
        slide(holder);
        assertFalse(holder.isDrawerOpen(drawer));
        drawer.getChildAt(3).performClick();
        // The progress dialog has to be captured right after the click and before settle, because
        // settling lets the work finish and the dialog close. The settings screen is started only
        // after that.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        settle();
        assertFalse(progress.isShowing());
        assertEquals(Activity_mycontact_Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Child 5 opens an http link for viewing, child 4 starts the about screen, and child 6
        // shares plain text.
        drawer.getChildAt(5).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http", privacy.getAction() + " " + privacy.getScheme());
        drawer.getChildAt(4).performClick();
        assertEquals(com.bravelix.vpnmaster.AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawer.getChildAt(6).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        // The share may arrive wrapped in a chooser. In that case the inner ACTION_SEND intent is
        // taken from EXTRA_INTENT, so the checks below hold either way.
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Child 8 finishes the activity and leaves the app config marked as exited.
        drawer.getChildAt(8).performClick();
        assertTrue(main.isFinishing());
        assertTrue(main.getAppConfig().getAppExited());
    }

    /**
     * Presses a dialog button, settles, and returns the newest dialog. That is the one the press
     * opened if it opened any; otherwise it is whatever dialog was latest before. Callers use it
     * both to step into a child dialog and simply to press a button.
     */
    private static AlertDialog click(AlertDialog dialog, int button) throws InterruptedException {
        dialog.getButton(button).performClick();
        settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Issue 20: the drawer's export writes the contacts as vCards into a file in a folder made in the picker. */
    @Test
    public void exportContactsFromTheDrawer() throws Exception {
        add("Ann", "1");
        add("Bob", "2");
        add("Cy", "3");
        Activity_mycontact_Main main = main();
        ViewGroup drawer = main.findViewById(R.id.main_drawer);
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        // Drawer child 7 opens the export dialog.
        drawer.getChildAt(7).performClick();
        // Pressing export at once, with the file name left as the dialog opened, writes nothing:
        // the storage directory still has no entries.
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, storage.list().length);
        // A plain file is put in storage so the picker lists a file row to tap.
        new java.io.File(storage, "old.txt").createNewFile();
        drawer.getChildAt(7).performClick();
        AlertDialog export = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) export.findViewById(R.id.export_contacts_filename)).setText("all");
        // The export dialog's neutral button opens the folder picker, which click returns as the
        // newest dialog.
        AlertDialog picker = click(export, DialogInterface.BUTTON_NEUTRAL);
        // A file's row (after "..") is no folder to export into: the picker stays.
        RecyclerView files = picker.findViewById(R.id.filepicker_list);
        com.bravelix.vpnmaster.Jobs.layout(files);
        files.getChildAt(1).performClick();
        assertTrue(picker.isShowing());
        // The picker's neutral button opens a new-folder dialog. Confirming it with the name still
        // empty keeps it open and shows the empty_name toast.
        AlertDialog folder = click(picker, DialogInterface.BUTTON_NEUTRAL);
        click(folder, DialogInterface.BUTTON_POSITIVE);
        assertTrue(folder.isShowing());
        assertEquals(context.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        ((TextView) folder.findViewById(R.id.folder_name)).setText("Backup");
        // With the name "Backup" the folder is made and the dialog closes. Confirming the picker
        // and then the export writes there.
        click(folder, DialogInterface.BUTTON_POSITIVE);
        assertFalse(folder.isShowing());
        click(picker, DialogInterface.BUTTON_POSITIVE);
        click(export, DialogInterface.BUTTON_POSITIVE);
        // The name "all" gets ".vcf" added. The cards come out in the order Ann, Bob, Cy, each
        // with only FN and TEL lines ended by "\n". The bytes are read with the platform's default
        // charset, and the expected text here is plain ASCII.
        String vcf = new String(java.nio.file.Files.readAllBytes(new java.io.File(storage, "Backup/all.vcf").toPath()));
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL:1\nEND:VCARD\nBEGIN:VCARD\nVERSION:3.0\nFN:Bob\nTEL:2\nEND:VCARD\n"
                + "BEGIN:VCARD\nVERSION:3.0\nFN:Cy\nTEL:3\nEND:VCARD\n", vcf);
        assertEquals(context.getString(R.string.exporting_successful), ShadowToast.getTextOfLatestToast());
    }

    /** Issue 19: the back key runs the served review request, which fails here (no Play Store), and leaves. */
    @Test
    public void backKeyRequestsTheReviewAndLeaves() throws Exception {
        // In touch mode, as on a phone, no view holds the focus that would take the key first.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity_mycontact_Main main = main();
        // The log is cleared after startup so the check below sees only what is logged from the
        // back press onward.
        org.robolectric.shadows.ShadowLog.clear();
        View decor = main.getWindow().getDecorView();
        // Both the down and up events go to the decor view, as a real key press would.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(main.isFinishing());
        // The failed review request shows only through this log message. Together with
        // isFinishing, it shows the exit goes ahead after the failure.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Play Store app is either not installed")));
    }

    /**
     * The list is ordered by name without regard to case ("bob" comes after "Anna") under letter
     * headers. Carl has no number and is listed until show_only_contacts_with_numbers is turned
     * on.
     */
    @Test
    public void contactListInNameOrderAndTapFollowsSetting() throws Exception {
        add("bob", "200");
        add("Anna", "100");
        add("Carl");
        add("Al", "300");
        // The static flag is set and the "view_contacts" extra is passed, yet the pager still
        // opens on page 0, as the next assertion checks.
        com.bravelix.vpnmaster.NewCallActivity.selectSecondTab = true;
        Activity_mycontact_Main main = Robolectric.buildActivity(Activity_mycontact_Main.class, new Intent().putExtra("view_contacts", "viewcontact")).setup().get();
        settle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // Pages are found by a tag equal to their position in the pager.
        BaseFragment page = (BaseFragment) pager.findViewWithTag(0);
        RecyclerView list = page.findViewById(R.id.fragment_list);
        ContactsAdapter adapter = (ContactsAdapter) list.getAdapter();
        assertEquals("#A Al Anna #B bob #C Carl", names(adapter));
        com.bravelix.vpnmaster.Jobs.layout(list);
        // Child 0 is the "#A" header, so child 1 is Al's row. With show_phone_numbers on, it shows
        // 300 and a visible photo.
        View row = list.getChildAt(1);
        assertEquals("300 " + View.VISIBLE, ((TextView) row.findViewById(R.id.contact_row_number)).getText() + " " + row.findViewById(R.id.contact_image).getVisibility());
        // The page is laid out at 1080x300, then touched at (1075, 295) near the bottom of its
        // right edge. That puts the fast scroller's bubble on the last section letter, C.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 300);
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1075, 295, 0));
        assertEquals("C", ((com.simplemobiletools.commons.views.FastScroller) page.findViewById(R.id.fragment_fastscroller)).bubble.getText().toString());
        ((SearchView) ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().getItem(0).getActionView()).setQuery("an", false);
        assertEquals("#A Anna", names(adapter));
        // Entry 1 is Anna, after her header. With on_contact_click unset, a tap opens the view
        // screen.
        page.openContact(adapter.contacts.get(1));
        assertEquals(Activity_mycontact_Viewcontact.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // on_contact_click 1 makes a tap call the contact. The other keys hide numbers, photos and
        // contacts without numbers once the list is reloaded.
        context.getSharedPreferences("Prefs", 0).edit().putInt("on_contact_click", 1).putBoolean("show_only_contacts_with_numbers", true)
                .putBoolean("show_phone_numbers", false).putBoolean("show_contact_thumbnails", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        // With CALL_PHONE granted, the same tap now calls Anna's number directly.
        page.openContact(adapter.contacts.get(1));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:100", call.getData().toString());
        // The reload applies the new preferences: Carl drops out because he has no number.
        main.refreshContacts(1);
        settle();
        assertEquals("#A Al Anna #B bob", names((ContactsAdapter) list.getAdapter()));
        com.bravelix.vpnmaster.Jobs.layout(list);
        row = list.getChildAt(1);
        // With numbers turned off, the row has no number view at all rather than a hidden one, and
        // the photo is GONE.
        assertNull(row.findViewById(R.id.contact_row_number));
        assertEquals(View.GONE, row.findViewById(R.id.contact_image).getVisibility());
    }

    /**
     * Reads the value text of one field row on the view screen.
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.contact_field_value)).getText().toString();
    }

    @Test
    public void viewContactShowsFieldsAndActs() throws Exception {
        Contact dora = add("Dora", "555", "556");
        com.bravelix.vpnmaster.Jobs.contact("Dora", null);
        Intent open = new Intent(context, Activity_mycontact_Viewcontact.class).putExtra("contact_id", dora.id);
        Activity_mycontact_Viewcontact view = Robolectric.buildActivity(Activity_mycontact_Viewcontact.class, open).setup().get();
        settle();
        // nameView shows the name once the load has settled.
        assertEquals("Dora", view.nameView.getText().toString());
        // In type order: the mobile number (2) before the work one (3), the home e-mail (1) before the work one.
        assertEquals("556 555 d@a.org d@b.org", text(view.holders[0].getChildAt(0)) + " " + text(view.holders[0].getChildAt(1))
                + " " + text(view.holders[1].getChildAt(0)) + " " + text(view.holders[1].getChildAt(1)));
        // IM protocol 7 is Jabber in ContactsContract's Im kinds, which is the label shown.
        assertEquals("dora@im.org Jabber", text(view.holders[3].getChildAt(0)) + " "
                + ((TextView) view.holders[3].getChildAt(0).findViewById(R.id.contact_field_type)).getText());
        assertEquals("Acme", text(view.holders[6].getChildAt(0)));
        // As this test uses them, holders are indexed by field kind: 0 phones, 1 e-mails, 2
        // addresses, 3 IMs, 4 events, 5 websites, 6 organization, 7 groups.
        assertEquals("1 Main St 2000-01-02 Team", text(view.holders[2].getChildAt(0)) + " " + text(view.holders[4].getChildAt(0)) + " " + text(view.holders[7].getChildAt(0)));
        // Without CALL_PHONE, tapping a number only asks for the permission. After it is granted,
        // the same tap calls 556, the first row.
        view.holders[0].getChildAt(0).performClick();
        assertEquals("android.permission.CALL_PHONE", shadowOf(view).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        view.holders[0].getChildAt(0).performClick();
        Intent call = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:556", call.getAction() + " " + call.getData());
        // The action icon of the second number row sends a text message to 555.
        view.holders[0].getChildAt(1).findViewById(R.id.contact_field_action).performClick();
        assertEquals("sms:555", shadowOf(view).getNextStartedActivity().getData().toString());
        view.holders[5].getChildAt(0).performClick();
        Intent site = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://dora.org", site.getAction() + " " + site.getData());
        // A long press copies the field's value to the clipboard and shows a toast.
        view.holders[0].getChildAt(1).performLongClick();
        assertEquals("555", ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        new ClickHandler(view, 3).onClick(null);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice.getListView()).performItemClick(1);
        Intent mail = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("d@b.org", mail.getData().getSchemeSpecificPart());
        // Editing starts the editor with the same contact_id the view screen was opened with.
        view.onEditClicked();
        assertEquals(dora.id, shadowOf(view).getNextStartedActivity().getIntExtra("contact_id", 0));
        // This listener shows the delete confirmation; its message ends with the
        // delete_from_all_sources text. Confirming it empties the provider.
        new ContactClickListener(view, 6).onClick(null);
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) delete.findViewById(R.id.message)).getText().toString().endsWith(context.getString(R.string.delete_from_all_sources)));
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, new ContactsHelper(context).getContactsSync(true).size());
    }

    @Test
    public void editorSavesWhatWasEntered() throws Exception {
        Activity_mycontact_Edit edit = Robolectric.buildActivity(Activity_mycontact_Edit.class).setup().get();
        ((TextView) edit.findViewById(R.id.contact_first_name)).setText("Eve");
        ((TextView) edit.findViewById(R.id.contact_number)).setText("777");
        TextView type = edit.findViewById(R.id.contact_number_type);
        // A new number starts with the mobile type. Item 1 of the type list switches it to work,
        // which is saved as type 3.
        assertEquals(edit.getString(R.string.mobile), type.getText().toString());
        type.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals(edit.getString(R.string.work), type.getText().toString());
        // The extra phone field and the event field stay empty. The saved contact has only one
        // number and no events, so empty fields are not stored.
        edit.addPhoneField();
        edit.addEventField();
        // The favourite toggle makes the contact saved as starred 1.
        edit.findViewById(R.id.contact_toggle_favorite).performClick();
        // The first toolbar action is clicked twice, yet exactly one contact is saved, as the size
        // check below shows.
        com.bravelix.vpnmaster.Jobs.clickAction(edit, 0);
        com.bravelix.vpnmaster.Jobs.clickAction(edit, 0);
        settle();
        ArrayList<Contact> saved = new ContactsHelper(context).getContactsSync(true);
        assertEquals(1, saved.size());
        Contact eve = saved.get(0);
        assertEquals("Eve", eve.firstName);
        assertEquals(1, eve.phoneNumbers.size());
        assertEquals(3, eve.phoneNumbers.get(0).type);
        assertEquals(0, eve.events.size());
        assertEquals(1, eve.starred);
    }

    /**
     * Returns the adapter of one pager page's contact list.
     */
    private static ContactsAdapter list(android.app.Activity activity, View page) {
        return (ContactsAdapter) ((RecyclerView) page.findViewById(R.id.fragment_list)).getAdapter();
    }

    @Test
    public void favouritesAndBulkActions() throws Exception {
        Contact fay = add("Fay", "10");
        Contact gil = add("Gil", "20");
        add("Hal", "30");
        Activity_mycontact_Main main = main();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 0 lists "#F Fay #G Gil #H Hal". Drawn children 1 and 3 are Fay's and Gil's rows,
        // and 0 is a header.
        ContactsAdapter contacts = list(main, pager.findViewWithTag(0));
        RecyclerView drawn = pager.findViewWithTag(0).findViewById(R.id.fragment_list);
        com.bravelix.vpnmaster.Jobs.layout(drawn);
        // A letter header is no contact: a long press on it selects nothing, a tap opens nothing.
        drawn.getChildAt(0).performLongClick();
        assertNull(contacts.actionMode);
        drawn.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        drawn.getChildAt(1).performLongClick();
        drawn.getChildAt(3).performLongClick();
        // The title counts the selected contacts over all contacts, with headers left out of both
        // numbers.
        assertEquals("2 / 3", contacts.actionMode.getTitle().toString());
        com.bravelix.vpnmaster.Jobs.layout(drawn);
        // Gil's selected row is drawn with the selected_row colour, read from the current state of
        // its background.
        assertEquals(context.getColor(R.color.selected_row), ((android.graphics.drawable.ColorDrawable) drawn.findViewHolderForAdapterPosition(3).itemView.getBackground().getCurrent()).getColor());
        // Adding the selected contacts to favourites lists them on page 2 and on the separate
        // favourites screen.
        contacts.actionMode.getMenu().performIdentifierAction(R.id.cab_add_to_favorites, 0);
        settle();
        assertEquals("#F Fay #G Gil", names(list(main, pager.findViewWithTag(2))));
        org.robolectric.android.controller.ActivityController<com.bravelix.vpnmaster.Favourites_Activity> favourites =
                Robolectric.buildActivity(com.bravelix.vpnmaster.Favourites_Activity.class).setup();
        settle();
        assertEquals("#F Fay #G Gil", names((ContactsAdapter) favourites.get().getContactList().getAdapter()));
        com.bravelix.vpnmaster.Jobs.layout(favourites.get().getContactList());
        // Four children: two letter headers and two contact rows.
        assertEquals(4, favourites.get().getContactList().getChildCount());
        // The bar closed after adding the favourites: Gil is selected again.
        com.bravelix.vpnmaster.Jobs.layout(drawn);
        drawn.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        contacts.actionMode.getMenu().performIdentifierAction(R.id.cab_share, 0);
        // The share is wrapped in a chooser. Its inner intent carries Gil's vCard as text.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/x-vcard", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("FN:Gil\nTEL:20\n"));
        ContactsHelper helper = new ContactsHelper(context);
        // The group has to exist before the add-to-group dialog lists it, which is why this comes
        // first. Item 0 is "Team".
        helper.createNewGroup("Team", null, null);
        contacts.actionMode.getMenu().performIdentifierAction(R.id.cab_add_to_group, 0);
        settle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        settle();
        assertEquals("Team", helper.getContactWithId(gil.id).groups.get(0).title);
        // Gil taken out through the favourites page's picker, Fay through the view screen's star.
        ((BaseFragment) pager.findViewWithTag(2)).onActionClicked();
        settle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker.getListView()).performItemClick(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("#F Fay", names(list(main, pager.findViewWithTag(2))));
        Intent open = new Intent(context, Activity_mycontact_Viewcontact.class).putExtra("contact_id", fay.id);
        Activity_mycontact_Viewcontact view = Robolectric.buildActivity(Activity_mycontact_Viewcontact.class, open).setup().get();
        settle();
        // The star on Fay's view screen takes her out. The favourites screen only shows this after
        // pause and resume reload it.
        view.starView.performClick();
        settle();
        favourites.pause().resume();
        settle();
        assertEquals("", names((ContactsAdapter) favourites.get().getContactList().getAdapter()));
        com.bravelix.vpnmaster.Jobs.layout(drawn);
        // Select all picks all three contacts. Delete and then confirm empties both the provider
        // and the adapter.
        drawn.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        contacts.actionMode.getMenu().performIdentifierAction(R.id.cab_select_all, 0);
        assertEquals("3 / 3", contacts.actionMode.getTitle().toString());
        contacts.actionMode.getMenu().performIdentifierAction(R.id.cab_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, new ContactsHelper(context).getContactsSync(true).size());
        assertEquals("", names(contacts));
    }

    /** Builds the activity that the package manager resolves the intent to, as another app starts it. */
    private android.app.Activity open(Intent intent) throws Exception {
        // Jobs.resolve gives the activity class name for the intent. The intent then gets that
        // name as its component, so the activity starts with the same action, type, data and
        // extras another app would send.
        String name = com.bravelix.vpnmaster.Jobs.resolve(intent);
        android.app.Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(android.app.Activity.class), intent.setClassName(context, name)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void insertOrEditAndSelect() throws Exception {
        Contact ivy = add("Ivy", "40");
        Intent insert = new Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE).putExtra("phone", "999");
        Activity_mycontact_InsertOrEditContact pick = (Activity_mycontact_InsertOrEditContact) open(insert);
        // The first action starts a new-contact editor, which arrives with the inserted phone
        // "999" filled in.
        com.bravelix.vpnmaster.Jobs.clickAction(pick, 0);
        Intent create = shadowOf(pick).getNextStartedActivity();
        Activity_mycontact_Edit fresh = Robolectric.buildActivity(Activity_mycontact_Edit.class, create).setup().get();
        assertEquals("999", ((TextView) fresh.findViewById(R.id.contact_number)).getText().toString());
        RecyclerView contacts = ((ViewPager) pick.findViewById(R.id.viewpager)).findViewWithTag(0).findViewById(R.id.fragment_list);
        com.bravelix.vpnmaster.Jobs.layout(contacts);
        // Tapping Ivy's row (child 1, after her header) starts the editor for her. Saving adds 999
        // to her 40, giving two numbers.
        contacts.getChildAt(1).performClick();
        Activity_mycontact_Edit existing = Robolectric.buildActivity(Activity_mycontact_Edit.class, shadowOf(pick).getNextStartedActivity()).setup().get();
        existing.onSaveClicked();
        settle();
        assertEquals(2, new ContactsHelper(context).getContactWithId(ivy.id).phoneNumbers.size());
        // A plain contact pick returns a URI whose last segment is the contact's contactId, not
        // its id.
        Activity_mycontact_selectcontact select = (Activity_mycontact_selectcontact) open(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI));
        RecyclerView list = select.findViewById(R.id.select_contact_list);
        com.bravelix.vpnmaster.Jobs.layout(list);
        list.getChildAt(1).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(String.valueOf(new ContactsHelper(context).getContactWithId(ivy.id).contactId), shadowOf(select).getResultIntent().getData().getLastPathSegment());
        // A phone pick (the URI form other apps send) gets the data row of the number the row shows.
        select = (Activity_mycontact_selectcontact) open(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
        list = select.findViewById(R.id.select_contact_list);
        com.bravelix.vpnmaster.Jobs.layout(list);
        String shown = ((TextView) list.getChildAt(1).findViewById(R.id.contact_row_number)).getText().toString();
        list.getChildAt(1).performClick();
        // The cursor is opened in try-with-resources and closed whether or not the assertions
        // pass.
        try (android.database.Cursor phone = context.getContentResolver().query(shadowOf(select).getResultIntent().getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            assertTrue(phone.moveToFirst());
            assertEquals(shown, phone.getString(0));
        }
    }
}
