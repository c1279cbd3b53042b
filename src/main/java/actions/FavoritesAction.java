package actions;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.helpers.BackgroundTasks;
import app.pickers.ContactPickerDialog;

import com.bravelix.vpnmaster.activities.SimpleActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The favourites page's add action: lists all contacts with the favourites checked; the newly
 * checked become favourites, the unchecked stop being ones, then callback reloads the page.
 */
public final class FavoritesAction {
    public FavoritesAction(SimpleActivity activity, Function0<?> callback) {
        ContactsHelper helper = new ContactsHelper(activity);
        helper.getContacts(contacts -> {
            ArrayList<Contact> favourites = new ArrayList<>();
            for (Contact contact : contacts) {
                if (contact.starred == 1) {
                    favourites.add(contact);
                }
            }
            new ContactPickerDialog(activity, contacts, favourites, (added, removed) -> {
                BackgroundTasks.run(() -> {
                    helper.addFavorites(added);
                    helper.removeFavorites(removed);
                    activity.runOnUiThread(callback::invoke);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
