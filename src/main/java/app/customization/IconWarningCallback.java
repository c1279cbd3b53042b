package app.customization;

import app.view.SessionUtils;

import com.simplemobiletools.commons.activities.CustomizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app-icon colour warning was confirmed: it is not shown again, and the icon colour picker
 * opens.
 */
public final class IconWarningCallback implements Function0<Unit> {
    public final CustomizationActivity activity;

    public IconWarningCallback(CustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        SessionUtils.getBaseConfig(activity).prefs.edit().putBoolean("was_app_icon_customization_warning_shown", true).apply();
        activity.e0();
        return Unit.INSTANCE;
    }
}
