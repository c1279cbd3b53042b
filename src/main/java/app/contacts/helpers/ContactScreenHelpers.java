package app.contacts.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.contacts.models.Contact;
import app.contacts.prefs.ContactPreferences;
import app.helpers.BackgroundTasks;
import app.model.EmailEntry;

import com.bravelix.vpnmaster.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The contact screens' helpers on a Context: the app config and the contact intents. */
public final class ContactScreenHelpers {
    private ContactScreenHelpers() {
    }

    public static ContactPreferences getConfig(Context context) {
        return new ContactPreferences(context);
    }

    public static void sendEmail(Activity activity, String email) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
    }

    public static void sendEmailToContacts(Activity activity, ArrayList<Contact> contacts) {
        ArrayList<String> emails = new ArrayList<>();
        for (Contact contact : contacts) {
            for (EmailEntry email : contact.emails) {
                emails.add(email.value);
            }
        }
        sendEmail(activity, TextUtils.join(",", emails));
    }

    public static void sendSmsToContacts(Activity activity, ArrayList<Contact> contacts) {
        ArrayList<String> numbers = new ArrayList<>();
        for (Contact contact : contacts) {
            if (!contact.phoneNumbers.isEmpty()) {
                numbers.add(contact.phoneNumbers.get(0).value);
            }
        }
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", TextUtils.join(";", numbers), null)));
    }

    /** Opens the editor on the contact; the editor reads the contact's id from extra "contact_id". */
    public static void editContact(Activity activity, Contact contact) {
        Intent intent = new Intent().setClassName(activity, "com.bravelix.vpnmaster.activities.Activity_mycontact_Edit");
        intent.putExtra("contact_id", contact.id);
        activity.startActivity(intent);
    }

    /** Deletes the contact off the main thread, then closes the screen that showed it. */
    public static void remove(Activity activity, Contact contact) {
        BackgroundTasks.run(() -> {
            new ContactsHelper(activity).deleteContact(contact);
            activity.runOnUiThread(activity::finish);
            return Unit.INSTANCE;
        });
    }

    /** Adds the contacts to the group with the given id, off the main thread. */
    public static void addContactsToGroup(Activity activity, ArrayList<Contact> contacts, long groupId) {
        BackgroundTasks.run(() -> {
            new ContactsHelper(activity).addContactsToGroup(contacts, groupId);
            return Unit.INSTANCE;
        });
    }

    /** Gives the callback the name shown for a contact source; "smt_private" is the phone-only store. */
    public static void loadSourceName(Activity activity, String source, Function1<String, Unit> callback) {
        callback.invoke("smt_private".equals(source) ? activity.getString(R.string.phone_storage_hidden) : source);
    }
}
