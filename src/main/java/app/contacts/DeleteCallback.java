package app.contacts;

import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.models.Contact;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The view-contact screen's delete confirmation: deletes the shown contact and its other sources
 * (the same-named contacts listed under it) off the main thread; the screen closes when it is gone.
 */
public final class DeleteCallback implements Function0<Unit> {
    public final Activity_mycontact_Viewcontact activity;

    public DeleteCallback(Activity_mycontact_Viewcontact activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.isDeleting = true;
        Contact shown = activity.shownContact;
        for (Contact item : activity.loadedItems) {
            if (item.id != shown.id && item.getNameToDisplay().equals(shown.getNameToDisplay())) {
                ContactScreenHelpers.remove(activity, item);
            }
        }
        ContactScreenHelpers.remove(activity, shown);
        return Unit.INSTANCE;
    }
}
