/*
 * Takes an Integer choice, stores it under the "default_tab" key in the settings activity's
 * preferences, and then refreshes that screen's default-tab text with whatever getDefaultTabText
 * returns. FontSizeSaver and OnContactClickSaver follow the same steps with a different key and
 * view.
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

public final class DefaultTabSaver extends Lambda implements Function1 {
    public final Activity_mycontact_Settings settingsActivity;

    public DefaultTabSaver(Activity_mycontact_Settings settingsActivity) {
        super(1);
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final Object invoke(Object it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        PrefsHolder config = ContactScreenHelpers.getConfig(this.settingsActivity);
        // A non-Integer argument fails here with a ClassCastException, before anything is saved.
        int intValue = (Integer) it;
        androidx.fragment.app.IntPreference.save(config.prefs, "default_tab", intValue);
        ((MyTextView) this.settingsActivity.findCachedViewById(R.id.settings_default_tab)).setText(this.settingsActivity.getDefaultTabText());
        return Unit.INSTANCE;
    }
}
