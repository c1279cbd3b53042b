// Stand-in for Simple-Commons CustomizationActivity's text picker result: a picked colour becomes the screen's text colour and is stored.
package accounts;

import android.content.Context;

import com.simplemobiletools.commons.activities.CustomizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextColorCallback implements Function2<Boolean, Integer, Unit> {
    public final CustomizationActivity activity;

    public TextColorCallback(CustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean picked, Integer color) {
        if (picked) {
            activity.curTextColor = color;
            activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putInt("text_color", color).apply();
        }
        return Unit.INSTANCE;
    }
}
