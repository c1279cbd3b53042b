// Stand-in for Simple-Commons CustomizationActivity's primary picker result: a picked colour becomes the screen's primary colour and is stored.
package app.callbacks;

import android.content.Context;

import com.simplemobiletools.commons.activities.CustomizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimaryColorCallback implements Function2<Boolean, Integer, Unit> {
    public final CustomizationActivity activity;

    public PrimaryColorCallback(CustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean picked, Integer color) {
        if (picked) {
            activity.curPrimaryColor = color;
            activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putInt("primary_color_2", color).apply();
        }
        return Unit.INSTANCE;
    }
}
