package app.contacts.actions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after a contact was written back off the main thread: hands action to the screen's main
 * thread.
 */
public final class OpenActionCallback implements Function0<Unit> {
    public final Activity activity;
    public final Function0<?> action;

    public OpenActionCallback(Activity activity, Function0<?> action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        activity.runOnUiThread(action::invoke);
        return Unit.INSTANCE;
    }
}
