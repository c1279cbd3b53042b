/*
 * Runnable with two actions chosen by kind. Kind 0 resets an invalidation tracker's sync state: it
 * clears the pending-sync flag, sets every pending table entry to false and marks the counts
 * dirty. Any other kind fades a fast scroller's bubble view to fully transparent and sets an end
 * action on that fade.
 */
package app.database.wrapper;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.ads.overlay.NullChecks;

import com.simplemobiletools.commons.views.FastScroller;

import java.util.Arrays;

public final class ScrollerRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ScrollerRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
                // Locks nest as the tracker lock first, then the counts lock; other code that
                // takes both must keep that order, or two threads can block each other.
                synchronized (invalidationTracker.lock) {
                    invalidationTracker.pendingSync = false;
                    InvalidationTracker.TableCounts tableCounts = invalidationTracker.tableCounts;
                    synchronized (tableCounts) {
                        Arrays.fill(tableCounts.pending, false);
                        tableCounts.dirty = true;
                    }
                }
                return;
            default:
                FastScroller fastScroller = (FastScroller) this.target;
                NullChecks.checkParameterIsNotNull(fastScroller, "this$0");
                View view = fastScroller.bubble;
                // A null at any step of the chain ends the run without a fade.
                if (view != null) {
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        ViewPropertyAnimator alpha = animate.alpha(0.0f);
                        if (alpha != null) {
                            // The end action runs once the fade to alpha 0 finishes.
                            alpha.withEndAction(new androidx.lifecycle.BubbleFadeOutEnd(fastScroller, 3));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
