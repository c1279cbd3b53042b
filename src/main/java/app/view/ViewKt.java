/*
 * Offers small View helpers: visibility toggles that use GONE rather than INVISIBLE so hidden
 * views take no layout space, a one-shot global layout hook and virtual-key haptic feedback.
 */
package app.view;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ads.overlay.NullChecks;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ViewKt {
    public static final void hide(View view) {
        NullChecks.checkParameterIsNotNull(view, "<this>");
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        NullChecks.checkParameterIsNotNull(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * False hides the view with GONE, not INVISIBLE, so its layout space collapses too.
     */
    public static final void setVisible(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    /**
     * The listener removes itself before it runs action, so action fires on the first global
     * layout only. The observer is fetched from the view again at removal time instead of being
     * reused from registration.
     */
    public static final void doOnGlobalLayout(final View view, final Function0<Unit> action) {
        NullChecks.checkParameterIsNotNull(view, "<this>");
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public final void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.invoke();
            }
        });
    }

    /**
     * Returns whatever performHapticFeedback reports, which is false when no feedback was
     * performed.
     */
    public static final boolean performHaptic(View view) {
        NullChecks.checkParameterIsNotNull(view, "<this>");
        return view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
