/*
 * Runs both cases of ScrollerRunnable. Case 0, on an InvalidationTracker, clears its pending sync
 * and per-table pending flags and marks the counts dirty. Case 1, on a FastScroller, fades the
 * bubble out, hides it and clears its text.
 */
package app.database.wrapper;

import static org.junit.Assert.*;

import android.view.View;

import com.simplemobiletools.commons.views.FastScroller;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScrollerRunnableTest {
    @Test
    public void autoCloseResetsTriggerStateAndTheBubbleFadesOut() {
        InvalidationTracker tracker = new InvalidationTracker(2);
        tracker.pendingSync = true;
        tracker.tableCounts.pending[1] = true;
        new ScrollerRunnable(tracker, 0).run();
        assertFalse(tracker.pendingSync);
        assertArrayEquals(new boolean[]{false, false}, tracker.tableCounts.pending);
        assertTrue(tracker.tableCounts.dirty);

        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FastScroller scroller = new FastScroller(activity);
        activity.setContentView(scroller);
        scroller.bubble.setAlpha(1f);
        scroller.bubble.setText("K");
        new ScrollerRunnable(scroller, 1).run();
        // The fade runs on the main looper, so idling it for two seconds lets the animation and
        // its end actions finish before the checks.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, scroller.bubble.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, scroller.bubble.getVisibility());
        assertEquals("", scroller.bubble.getText().toString());
    }
}
