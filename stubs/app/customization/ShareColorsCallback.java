// Stand-in for Simple-Commons CustomizationActivity's "apply to all" confirmation lambda: the colours are marked as shared with the other apps of the family.
package app.customization;

import android.content.Context;

import com.simplemobiletools.commons.activities.CustomizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareColorsCallback implements Function0<Unit> {
    public final CustomizationActivity activity;

    public ShareColorsCallback(CustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putBoolean("is_using_shared_theme", true).apply();
        return Unit.INSTANCE;
    }
}
