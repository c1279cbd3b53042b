/*
 * Holds an activity and a phone number entry until invoked. invoke passes the entry's value, with
 * the activity, to ContactActions.call and returns Unit, so it fits wherever a Kotlin Function0 is
 * expected.
 */
package app.contacts;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.helpers.ContactActions;
import kotlin.jvm.internal.Lambda;
import app.model.PhoneNumberEntry;

/**
 * No-argument callback that calls the entry's number through ContactActions.call with the stored
 * activity.
 */
public final class CallNumberAction extends Lambda implements Function0 {
    public final Activity_mycontact_Viewcontact activity;
    public final PhoneNumberEntry contact;

    public CallNumberAction(Activity_mycontact_Viewcontact activity, PhoneNumberEntry contact) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public final Object invoke() {
        ContactActions.call(this.activity, this.contact.value);
        return Unit.INSTANCE;
    }
}
