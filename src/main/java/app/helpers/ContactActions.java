package app.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.models.Contact;
import app.contacts.prefs.ContactPreferences;
import app.model.PhoneNumberEntry;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.simplemobiletools.commons.dialogs.RadioGroupDialog;
import com.simplemobiletools.commons.models.RadioItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a tap on a contact does, the contact screen's call action and the contact-source list.
 */
public final class ContactActions {
    /** Extra naming the contact Activity_mycontact_Viewcontact shows (its raw contact id). */
    public static final String CONTACT_ID = "contact_id";

    private ContactActions() {
    }

    /** A contact tapped in a list: "on_contact_click" 1 calls it, 3 edits it, any other value views it. */
    public static void onContactSelected(Activity activity, Contact contact) {
        // A letter header's row is no contact: its tap opens nothing.
        if (contact.isSectionHeader) {
            return;
        }
        switch (new ContactPreferences(activity).getOnContactClick()) {
            case 1:
                onContactAction(activity, contact);
                break;
            case 3:
                ContactScreenHelpers.editContact(activity, contact);
                break;
            default:
                Intent intent = new Intent(activity, Activity_mycontact_Viewcontact.class);
                intent.putExtra(CONTACT_ID, contact.id);
                activity.startActivity(intent);
        }
    }

    /** Calls the contact: its only number at once, one picked from a list when it has several. */
    public static void onContactAction(Activity activity, Contact contact) {
        ArrayList<PhoneNumberEntry> numbers = contact.phoneNumbers;
        if (numbers == null || numbers.isEmpty()) {
            Toast.makeText(activity, "No phone number", Toast.LENGTH_SHORT).show();
        } else if (numbers.size() == 1) {
            call(activity, numbers.get(0).value);
        } else {
            ArrayList<RadioItem> items = new ArrayList<>();
            for (int i = 0; i < numbers.size(); i++) {
                items.add(new RadioItem(i, numbers.get(i).value, numbers.get(i).value));
            }
            new RadioGroupDialog(activity, items, -1, 0, number -> {
                call(activity, (String) number);
                return Unit.INSTANCE;
            });
        }
    }

    /** The contact storage picker of the editor: the device accounts and the phone's hidden storage. */
    public static void pickSource(Activity activity, String current, Function1<Object, ?> callback) {
        ArrayList<String> sources = contactSources(activity);
        sources.set(0, activity.getString(R.string.phone_storage_hidden));
        ArrayList<RadioItem> items = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < sources.size(); i++) {
            items.add(new RadioItem(i, sources.get(i), sources.get(i)));
            if (sources.get(i).equals(current) || (i == 0 && "smt_private".equals(current))) {
                checked = i;
            }
        }
        new RadioGroupDialog(activity, items, checked, 0, value -> {
            callback.invoke(value);
            return Unit.INSTANCE;
        });
    }

    /** "" (the phone) first, then each account name that holds raw contacts. */
    public static ArrayList<String> contactSources(Activity activity) {
        ArrayList<String> sources = new ArrayList<>();
        sources.add("");
        Cursor cursor = activity.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts.ACCOUNT_NAME}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    if (name != null && !sources.contains(name)) {
                        sources.add(name);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return sources;
    }

    /** The contacts as one vCard text (name and numbers of each), shared and exported alike. */
    public static String vCards(ArrayList<Contact> contacts) {
        StringBuilder vcard = new StringBuilder();
        for (Contact contact : contacts) {
            vcard.append("BEGIN:VCARD\nVERSION:3.0\nFN:").append(contact.getNameToDisplay()).append('\n');
            for (PhoneNumberEntry number : contact.phoneNumbers) {
                vcard.append("TEL:").append(number.value).append('\n');
            }
            vcard.append("END:VCARD\n");
        }
        return vcard.toString();
    }

    /** Shares the contacts as one vCard text. */
    public static void shareContacts(Activity activity, ArrayList<Contact> contacts) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/x-vcard");
        intent.putExtra(Intent.EXTRA_TEXT, vCards(contacts));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** ACTION_CALL to the number, asking for CALL_PHONE first when it is not held. */
    public static void call(Activity activity, String number) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 1);
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
