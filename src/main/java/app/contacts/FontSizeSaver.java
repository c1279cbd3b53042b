/*
 * Takes an Integer font-size choice, stores it under the "font_size" key in the settings
 * activity's preferences, and then sets the settings font-size text view to the label
 * SessionUtils.getFontSizeText gives for that activity.
 */
package app.contacts;

import kotlin.jvm.functions.Function1;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import app.contacts.helpers.ContactScreenHelpers;
import kotlin.jvm.internal.Lambda;
import app.view.SessionUtils;
import app.prefs.PrefsHolder;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.simplemobiletools.commons.views.MyTextView;

public final class FontSizeSaver extends Lambda implements Function1 {
    public final Activity_mycontact_Settings settingsActivity;

    public FontSizeSaver(Activity_mycontact_Settings settingsActivity) {
        super(1);
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final Object invoke(Object it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        PrefsHolder config = ContactScreenHelpers.getConfig(this.settingsActivity);
        // A non-Integer argument throws a ClassCastException here, before the value is saved.
        int intValue = (Integer) it;
        androidx.fragment.app.IntPreference.save(config.prefs, "font_size", intValue);
        ((MyTextView) this.settingsActivity.findCachedViewById(R.id.settings_font_size)).setText(SessionUtils.getFontSizeText(this.settingsActivity));
        return Unit.INSTANCE;
    }
}
