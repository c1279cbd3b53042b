/*
 * Takes an Integer choice, stores it under the "on_contact_click" key in the settings activity's
 * preferences, and then sets the matching settings text view to what getOnContactClickText
 * returns.
 */
package app.contacts;

import kotlin.jvm.functions.Function1;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import app.contacts.helpers.ContactScreenHelpers;
import kotlin.jvm.internal.Lambda;
import app.prefs.PrefsHolder;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.simplemobiletools.commons.views.MyTextView;

public final class OnContactClickSaver extends Lambda implements Function1 {
    public final Activity_mycontact_Settings settingsActivity;

    public OnContactClickSaver(Activity_mycontact_Settings activity_mycontact_Settings) {
        super(1);
        this.settingsActivity = activity_mycontact_Settings;
    }

    @Override
    public final Object invoke(Object it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        PrefsHolder config = ContactScreenHelpers.getConfig(this.settingsActivity);
        // A non-Integer argument throws a ClassCastException here, so nothing is saved and the
        // label is left unchanged.
        int intValue = (Integer) it;
        androidx.fragment.app.IntPreference.save(config.prefs, "on_contact_click", intValue);
        ((MyTextView) this.settingsActivity.findCachedViewById(R.id.settings_on_contact_click)).setText(this.settingsActivity.getOnContactClickText());
        return Unit.INSTANCE;
    }
}
