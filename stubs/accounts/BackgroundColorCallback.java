// Stand-in for Simple-Commons CustomizationActivity's background picker result: a picked colour becomes the screen's background colour and is stored.
package accounts;

import android.content.Context;

import com.simplemobiletools.commons.activities.CustomizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundColorCallback implements Function2<Boolean, Integer, Unit> {
    public final CustomizationActivity activity;

    public BackgroundColorCallback(CustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean picked, Integer color) {
        if (picked) {
            activity.curBackgroundColor = color;
            activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putInt("background_color", color).apply();
        }
        return Unit.INSTANCE;
    }
}
