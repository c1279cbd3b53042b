// Stand-in for Simple-Commons CustomizationActivity's app-icon warning OK action: remember it was shown, then pick the icon colour.
package app.customization;

import android.content.Context;

import com.simplemobiletools.commons.activities.CustomizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IconWarningCallback implements Function0<Unit> {
    public final CustomizationActivity activity;

    public IconWarningCallback(CustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putBoolean("was_app_icon_customization_warning_shown", true).apply();
        activity.pickAppIconColor();
        return Unit.INSTANCE;
    }
}
