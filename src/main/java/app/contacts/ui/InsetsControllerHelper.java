package app.contacts.ui;

import android.view.WindowInsetsController;

/**
 * System bars on API 30+: the screens pass 2 (WindowInsets.Type.navigationBars()), the same
 * hidden-navigation, swipe-to-show state their older-API branch sets with flags 2 | 4096.
 */
public final class InsetsControllerHelper {
    private InsetsControllerHelper() {
    }

    public static void configure(WindowInsetsController controller, int types) {
        controller.hide(types);
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void applyFlags(WindowInsetsController controller, int types) {
        configure(controller, types);
    }
}
