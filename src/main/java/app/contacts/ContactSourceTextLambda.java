/*
 * Callback that writes a resolved source name into the contact_source text view of the edit
 * screen; EditContactPhoneStorageLambda hands it to loadSourceName as the step that displays the
 * name.
 */
package app.contacts;

import app.ads.overlay.NullChecks;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.simplemobiletools.commons.views.MyTextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Shows the resolved contact source name in {@link Activity_mycontact_Edit}.
 */

public final class ContactSourceTextLambda extends Lambda implements Function1 {
    public final Activity_mycontact_Edit activity;

    public ContactSourceTextLambda(Activity_mycontact_Edit activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object groupName) {
        // A null name throws before the view is touched, and any value that is not a String fails
        // the cast.
        NullChecks.checkParameterIsNotNull(groupName, "it");
        ((MyTextView) activity.findCachedViewById(R.id.contact_source)).setText((String) groupName);
        return Unit.INSTANCE;
    }
}
