package app.calllog;

import java.util.ArrayList;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.interfaces.ContactsRefresher;
import app.contacts.models.Contact;

/**
 * No-argument callback that adds the given contacts to the group value, then moves the presenter's
 * dialog to state 3.
 */
public final class AddToGroupAction extends Lambda implements Function0 {
    public final ContactsAdapter presenter;
    public final ArrayList<Contact> logs;
    public final Object value;

    public AddToGroupAction(ContactsAdapter callLogPresenter, ArrayList<Contact> logs, Object obj) {
        super(0);
        this.presenter = callLogPresenter;
        this.logs = logs;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        BaseSimpleActivity activity = this.presenter.localizedActivity;
        // value must be a Number; any other type fails the cast before any is added.
        ContactScreenHelpers.addContactsToGroup(activity, this.logs, ((Number) this.value).intValue());
        ContactsRefresher linearLayout = this.presenter.callback;
        if (linearLayout != null) {
            activity.runOnUiThread(() -> linearLayout.refreshContacts(3));
        }
        return Unit.INSTANCE;
    }
}
