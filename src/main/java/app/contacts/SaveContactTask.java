package app.contacts;

import android.app.Activity;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves the contact of the editor (run off the main thread): a new contact is inserted, one whose
 * account changed is stored anew under that account, any other is updated. On success the editor
 * closes with RESULT_OK; on failure it stays open and can be saved again.
 */
public final class SaveContactTask implements Function0<Unit> {
    public final Activity activity;
    public final Contact contact;
    public final String oldAccount;

    public SaveContactTask(Activity activity, Contact contact, String oldAccount) {
        this.activity = activity;
        this.contact = contact;
        this.oldAccount = oldAccount;
    }

    @Override
    public Unit invoke() {
        ContactsHelper helper = new ContactsHelper(activity);
        boolean saved;
        if (contact.id == 0) {
            saved = helper.insertContact(contact);
        } else if (!Objects.equals(oldAccount, contact.accountName)) {
            helper.deleteContact(contact);
            contact.source = contact.accountName;
            saved = helper.insertContact(contact);
        } else {
            saved = helper.updateContact(contact, contact.photo != null);
        }
        if (saved) {
            activity.runOnUiThread(() -> {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            });
        } else {
            activity.runOnUiThread(() -> ((Activity_mycontact_Edit) activity).saving = false);
        }
        return Unit.INSTANCE;
    }
}
