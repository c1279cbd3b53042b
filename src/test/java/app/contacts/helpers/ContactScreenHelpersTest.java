/*
 * Checks the static helpers that contact screens call: preferences read through the config, group
 * email and SMS intents, source labels delivered through a Kotlin function, and group and delete
 * operations against a content provider. The preference test writes with the preference savers and
 * reads back through the getters, which shows the getters read the store on each call. Store tests
 * run helper calls on a separate thread, join it, and then drain the main looper so any work the
 * helper posts back has run.
 */
package app.contacts.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.fragment.app.BooleanPreference;
import androidx.fragment.app.IntPreference;

import app.contacts.PhoneLabelBinder;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.contacts.prefs.ContactPreferences;
import app.model.EmailEntry;
import app.model.PhoneNumberEntry;
import app.view.SessionUtils;

import com.bravelix.vpnmaster.R;

import device.providers.ContactsProvider;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactScreenHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds one contact with a fixed id and name, one phone entry per given number using that
     * number as both value and normalized form, and an email entry only when email is not null.
     */
    private static Contact contact(String email, String... numbers) {
        ArrayList<PhoneNumberEntry> phones = new ArrayList<>();
        for (String n : numbers) {
            phones.add(new PhoneNumberEntry(n, 2, "", n));
        }
        ArrayList<EmailEntry> emails = new ArrayList<>();
        if (email != null) {
            emails.add(new EmailEntry(email, 1, ""));
        }
        return new Contact(false, 7, "", "Ann", "", "Lee", "", "", "", phones, emails, new ArrayList<>(), new ArrayList<>(),
                "", 0, 7, "", null, "", new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), "");
    }

    /** The settings rows' setters and every config getter share one store, read afresh each time. */
    @Test
    public void settingsWrittenByTheSettersReadBackThroughTheConfig() {
        // Defaults before anything is written: thumbnails shown, contact click setting 2, and the
        // medium font text.
        ContactPreferences config = ContactScreenHelpers.getConfig(activity);
        assertTrue(config.getShowContactThumbnails());
        assertEquals(2, config.getOnContactClick());
        assertEquals("Medium", SessionUtils.getFontSizeText(activity));

        BooleanPreference.save(config.prefs, "show_contact_thumbnails", false);
        // Written through the base config's prefs yet read back through a fresh getConfig, so both
        // reach one store.
        IntPreference.save(SessionUtils.getBaseConfig(activity).prefs, "on_contact_click", 1);
        // Font size 3 reads back as the extra-large label.
        IntPreference.save(config.prefs, "font_size", 3);

        assertFalse(config.getShowContactThumbnails());
        assertEquals(1, ContactScreenHelpers.getConfig(activity).getOnContactClick());
        assertEquals(activity.getString(R.string.extra_large), SessionUtils.getFontSizeText(activity));
    }

    @Test
    public void groupMessagesGoToEverySelectedContact() {
        // Three contacts: an email and two numbers, no email and one number, and an email with no
        // numbers.
        ArrayList<Contact> contacts = new ArrayList<>(Arrays.asList(contact("a@x.org", "111", "222"), contact(null, "333"), contact("b@y.org")));
        ContactScreenHelpers.sendEmailToContacts(activity, contacts);
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // Emails are joined with commas in list order, and the contact without an email adds
        // nothing.
        assertEquals("a@x.org,b@y.org", email.getData().getSchemeSpecificPart());

        ContactScreenHelpers.sendSmsToContacts(activity, contacts);
        // Each contact gives only its first number, joined with semicolons; the contact without
        // numbers is skipped, so 111 and 333 remain.
        assertEquals("111;333", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());
    }

    /** The contact screens' lambdas are Kotlin functions: the source label reaches the row through one. */
    @Test
    public void theSourceNameReachesTheRowThroughTheContactLambda() {
        TextView row = new TextView(activity);
        PhoneLabelBinder binder = new PhoneLabelBinder(row);
        // Arity 1 confirms the binder is a one-argument Kotlin function, the shape loadSourceName
        // calls.
        assertEquals(1, binder.getArity());
        // This source name is shown as the hidden phone storage label; any other name, such as an
        // account address, is shown as it is.
        ContactScreenHelpers.loadSourceName(activity, "smt_private", binder);
        assertEquals(activity.getString(R.string.phone_storage_hidden), row.getText().toString());
        ContactScreenHelpers.loadSourceName(activity, "me@gmail.com", binder);
        assertEquals("me@gmail.com", row.getText().toString());
    }

    /**
     * Runs the task on a new thread and blocks until it finishes, so its store calls happen off
     * the main thread but are complete before the test goes on.
     */
    private static void offMainThread(Runnable task) throws InterruptedException {
        Thread thread = new Thread(task);
        thread.start();
        thread.join();
    }

    /** The call-log tasks add to a group by an int or Long id; the contact screen deletes and closes. */
    @Test
    public void groupAddAndDeleteReachTheContactsStore() throws Exception {
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ContactsHelper helper = new ContactsHelper(activity);
        helper.insertContact(contact("ann@x.org", "111"));
        ContactGroup group = helper.createNewGroup("Work", null, null);
        ArrayList<Contact> stored = helper.getContactsSync(true);

        // The group id is a Long; intValue picks the int-id form of addContactsToGroup.
        offMainThread(() -> ContactScreenHelpers.addContactsToGroup(activity, stored, group.id.intValue()));
        assertEquals(group.id, helper.getContactsSync(true).get(0).groups.get(0).id);

        offMainThread(() -> ContactScreenHelpers.remove(activity, stored.get(0)));
        // Draining the looper runs what remove posted back to the main thread, which finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(helper.getContactsSync(true).isEmpty());
        provider.shutdown();
    }
}
