/*
 * Checks the contact store helper end to end against a content provider registered under the
 * contacts authority, so the resolver calls the helper makes reach that provider. Each test builds
 * contacts with contact, changes them through helper operations, and reads them back through load,
 * which goes through the asynchronous getContacts callback as the screens do. Tests read a
 * contact's id after inserting it and compare it with the ids that come back from loading. The
 * provider is registered before each test and shut down after it, so each test starts from an
 * empty store.
 */
package app.contacts.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import app.contacts.SaveContactTask;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.model.EmailEntry;
import app.model.OrganizationEntry;
import app.model.PhoneNumberEntry;
import device.providers.ContactsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The app's own Application class is not in the build yet.
@Config(application = Application.class)
public class ContactsHelperTest {
    private Context context;
    private ContactsHelper helper;
    private ContactsProvider provider;

    @Before
    public void setUp() {
        // Registered under the contacts authority so queries and inserts on contact URIs reach
        // this provider.
        provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
        helper = new ContactsHelper(context);
    }

    @After
    public void tearDown() {
        // Shutting the provider down after each test keeps one test's rows out of the next, since
        // setUp registers a new one.
        provider.shutdown();
    }

    /**
     * Each number becomes a phone entry of type 2 whose normalized form is the number without
     * spaces, "+1 555 0100" giving "+15550100"; email, group and other lists start empty and the
     * organization blank.
     */
    private static Contact contact(String first, String surname, String... numbers) {
        ArrayList<PhoneNumberEntry> phones = new ArrayList<>();
        for (String number : numbers) {
            phones.add(new PhoneNumberEntry(number, 2, "", number.replace(" ", "")));
        }
        return new Contact(false, 0, "", first, "", surname, "", "", "", phones, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), "", 0, 0, "", null, "", new ArrayList<>(), new OrganizationEntry("", ""), new ArrayList<>(),
                new ArrayList<>(), "");
    }

    // Loads through the public callback API: the list arrives on the main thread.
    private ArrayList<Contact> load(boolean getAll) throws InterruptedException {
        // Holds the list handed over by the callback; the atomic reference makes the value set by
        // the callback visible to the polling loop.
        AtomicReference<ArrayList<Contact>> result = new AtomicReference<>();
        helper.getContacts(getAll, contacts -> {
            result.set(contacts);
            return kotlin.Unit.INSTANCE;
        });
        // Polls up to 500 times with 10 ms pauses, about 5 seconds, draining the main looper on
        // each pass because the callback is delivered there; a load that never arrives fails the
        // assertion below.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("contacts loaded", result.get());
        return result.get();
    }

    @Test
    public void savedContactReadsBackWithNumbersEmailGroupAndStar() throws Exception {
        ContactGroup group = helper.createNewGroup("Family", null, null);
        // The first number has a country code and spaces, to check that the stored value keeps the
        // spacing while the normalized form drops it.
        Contact saved = contact("Anna", "Berg", "+1 555 0100", "555 0101");
        saved.emails.add(new EmailEntry("anna@example.com", 1, ""));
        saved.groups.add(group);
        saved.starred = 1;
        saved.organization = new OrganizationEntry("Acme", "Chief");

        assertTrue(helper.insertContact(saved));
        // false asks for one entry per aggregated contact rather than one per raw contact.
        ArrayList<Contact> contacts = load(false);

        assertEquals(1, contacts.size());
        Contact loaded = contacts.get(0);
        assertEquals(saved.id, loaded.id);
        // Both the display name and the name field join first name and surname with one space.
        assertEquals("Anna Berg", loaded.getNameToDisplay());
        assertEquals("Anna Berg", loaded.name);
        assertEquals("+1 555 0100", loaded.phoneNumbers.get(0).value);
        assertEquals("+15550100", loaded.phoneNumbers.get(0).normalizedNumber);
        // The phone type passed in comes back unchanged.
        assertEquals(2, loaded.phoneNumbers.get(0).type);
        assertEquals("555 0101", loaded.phoneNumbers.get(1).value);
        assertEquals("anna@example.com", loaded.emails.get(0).value);
        assertEquals("Family", loaded.groups.get(0).title);
        assertEquals(group.id, loaded.groups.get(0).id);
        assertEquals(1, loaded.starred);
        assertEquals("Acme", loaded.organization.company);
        assertEquals("Chief", loaded.organization.jobPosition);
    }

    @Test
    public void loadKeepsOneRawContactPerContactUnlessAllAreAsked() throws Exception {
        Contact first = contact("Carl", "", "100");
        helper.insertContact(first);
        // A second raw contact joined to the same aggregated contact, as a synced account adds one.
        ContentValues values = new ContentValues();
        // The new raw contact points at the first contact's id, so both raw contacts belong to one
        // aggregated contact.
        values.put(RawContacts.CONTACT_ID, first.id);
        long secondRaw = android.content.ContentUris.parseId(context.getContentResolver().insert(RawContacts.CONTENT_URI, values));
        values = new ContentValues();
        // A structured-name data row gives the second raw contact a name, as a synced copy would
        // carry.
        values.put(ContactsContract.Data.RAW_CONTACT_ID, secondRaw);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, "Carl");
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        // A contact with a number but no name, to check how a nameless entry is listed.
        helper.insertContact(contact("", "", "200"));

        ArrayList<Contact> merged = load(false);
        ArrayList<Contact> all = load(true);

        // Without getAll, the two raw contacts of the first contact collapse into one entry,
        // leaving 2.
        assertEquals(2, merged.size());
        assertEquals(first.id, merged.get(0).id);
        // A contact without any name shows as "" and so sorts last in the lists.
        assertEquals("", merged.get(1).getNameToDisplay());
        // With getAll every raw contact is its own entry, 3 in all, and the first two share the
        // aggregated contact id.
        assertEquals(3, all.size());
        assertEquals(all.get(0).getContactId(), all.get(1).getContactId());
    }

    @Test
    public void updateReplacesTheContactsFields() throws Exception {
        Contact saved = contact("Dora", "", "300", "301");
        saved.setNotes("old");
        helper.insertContact(saved);

        // Dropping the second number, editing the first, and changing notes and surname in one
        // update checks that the stored rows are replaced and the dropped number does not survive.
        saved.phoneNumbers.remove(1);
        saved.phoneNumbers.get(0).value = "302";
        saved.setNotes("new");
        saved.surname = "Eck";
        assertTrue(helper.updateContact(saved, false));

        Contact loaded = load(false).get(0);
        // getContactWithId finds the contact by the id read after insertion.
        assertEquals(saved.id, helper.getContactWithId(saved.id).id);
        assertEquals(1, loaded.phoneNumbers.size());
        assertEquals("302", loaded.phoneNumbers.get(0).value);
        assertEquals("new", loaded.notes);
        assertEquals("Dora Eck", loaded.getNameToDisplay());
    }

    @Test
    public void deleteRemovesOnlyTheGivenContacts() throws Exception {
        Contact gone = contact("Finn", "", "400");
        Contact kept = contact("Gina", "", "500");
        helper.insertContact(gone);
        helper.insertContact(kept);

        // Only the first contact is passed; the second must keep both its name and its number.
        helper.deleteContacts(new ArrayList<>(Arrays.asList(gone)));

        ArrayList<Contact> contacts = load(false);
        assertEquals(1, contacts.size());
        assertEquals("Gina", contacts.get(0).firstName);
        assertEquals("500", contacts.get(0).phoneNumbers.get(0).value);
    }

    @Test
    public void addAndRemoveFavoritesStarAndUnstar() throws Exception {
        helper.insertContact(contact("Hugo", "", "600"));
        helper.insertContact(contact("Ida", "", "700"));
        ArrayList<Contact> contacts = load(false);

        helper.addFavorites(contacts);
        ArrayList<Contact> starred = load(false);
        // Only the first loaded entry is unstarred; the three loads return the contacts in the
        // same order, so index 1 is still the other contact.
        helper.removeFavorites(new ArrayList<>(Arrays.asList(contacts.get(0))));
        ArrayList<Contact> after = load(false);

        assertEquals(1, starred.get(0).starred);
        assertEquals(1, starred.get(1).starred);
        assertEquals(0, after.get(0).starred);
        assertEquals(1, after.get(1).starred);
    }

    @Test
    public void groupsAreCreatedRenamedFilledEmptiedAndDeleted() throws Exception {
        ContactGroup work = helper.createNewGroup("Work", null, null);
        ContactGroup club = helper.createNewGroup("Club", null, null);
        helper.insertContact(contact("Jan", "", "800"));
        helper.insertContact(contact("Kim", "", "900"));
        ArrayList<Contact> contacts = load(false);

        // Renaming works on the group object: the title is changed first and renameGroup then
        // stores it.
        work.title = "Office";
        helper.renameGroup(work);
        helper.addContactsToGroup(contacts, work.id);
        helper.addContactsToGroup(contacts, club.id);
        // Removal from one group must leave the same contact's membership in the other group
        // untouched until that group is deleted.
        helper.removeContactsFromGroup(new ArrayList<>(Arrays.asList(contacts.get(0))), work.id);
        // Deleting the second group also drops it from its members, so the first contact ends with
        // no groups and the second with only the renamed one.
        helper.deleteGroup(club.id);

        ArrayList<ContactGroup> groups = helper.getStoredGroupsSync();
        assertEquals(1, groups.size());
        assertEquals("Office", groups.get(0).title);
        ArrayList<Contact> loaded = load(false);
        assertEquals(0, loaded.get(0).groups.size());
        assertEquals(1, loaded.get(1).groups.size());
        assertEquals("Office", loaded.get(1).groups.get(0).title);
    }

    @Test
    public void saveTaskInsertsUpdatesAndMovesToANewAccountThenClosesTheEditor() throws Exception {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        Contact contact = contact("Lea", "", "111");

        // The first run inserts the new contact and sets its id.
        new SaveContactTask(editor, contact, "").invoke();
        int firstId = contact.id;
        contact.phoneNumbers.get(0).value = "222";
        // The second run updates the same contact with the changed number.
        new SaveContactTask(editor, contact, "").invoke();
        // Changing the account makes the third run store the contact anew and delete the old raw
        // contact, as the assertions below check.
        contact.accountName = "other";
        new SaveContactTask(editor, contact, "").invoke();
        // Runs the work the task posted to the main thread, which includes closing the editor.
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Contact> contacts = load(false);
        assertEquals(1, contacts.size());
        assertEquals("222", contacts.get(0).phoneNumbers.get(0).value);
        // The account change stored the contact anew and removed the old raw contact.
        assertTrue(contacts.get(0).id != firstId);
        assertEquals(contact.id, contacts.get(0).id);
        assertTrue(editor.isFinishing());
    }
}
