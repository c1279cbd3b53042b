/*
 * No-argument callback that reloads contacts on the insert-or-edit screen; getRefreshTabs is read
 * when the callback runs, not when it is built, so changes made in between are picked up.
 */
package app.contacts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.Activity_mycontact_InsertOrEditContact;

import kotlin.Unit;

/**
 * Reloads the contacts of {@link Activity_mycontact_InsertOrEditContact}.
 */

public final class ReloadContactsLambda extends Lambda implements Function0 {

    public final Activity_mycontact_InsertOrEditContact activity;

    @Override
    public final Object invoke() {
        activity.refreshContacts(activity.getRefreshTabs());
        return Unit.INSTANCE;
    }

    public ReloadContactsLambda(Activity_mycontact_InsertOrEditContact activity) {
        super(0);
        this.activity = activity;
    }
}
