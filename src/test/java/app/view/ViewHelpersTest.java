/*
 * Checks the Kotlin view extensions and the tab and page listener adapters from Java. The
 * visibility helpers map to VISIBLE and GONE. The layout callback runs once across two layout
 * passes, and haptic feedback is compared with the platform call on a view attached to a window.
 * The listener adapters forward only the events they have callbacks for and accept null callbacks.
 */
package app.view;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewHelpersTest {
    final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void viewShowsHidesRunsOnceAfterLayoutAndTaps() {
        // Hiding uses GONE, not INVISIBLE, and setVisible(false) does the same.
        ViewKt.hide(view);
        assertEquals(View.GONE, view.getVisibility());
        ViewKt.setVisible(view, true);
        assertEquals(View.VISIBLE, view.getVisibility());
        ViewKt.setVisible(view, false);
        assertEquals(View.GONE, view.getVisibility());
        int[] runs = {0};
        // Two layout dispatches run the callback only once.
        ViewKt.doOnGlobalLayout(view, () -> { runs[0]++; return Unit.INSTANCE; });
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, runs[0]);
        // The view is attached inside a live activity, so the helper's result can be compared with
        // the platform call using the same constant.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View attached = new View(activity);
        root.addView(attached);
        assertEquals(attached.performHapticFeedback(1), ViewKt.performHaptic(attached));
        assertThrows(NullPointerException.class, () -> ViewKt.show(null));
    }

    @Test
    public void tabAndPageListenersForwardTheirEvents() {
        List<String> events = new ArrayList<>();
        // The first lambda handles reselection and the second handles selection; unselecting
        // reaches neither.
        TabSelectedListener tabs = new TabSelectedListener(t -> { events.add("reselected"); return Unit.INSTANCE; },
                t -> { events.add("selected"); return Unit.INSTANCE; });
        TabLayout.Tab tab = new TabLayout.Tab();
        tabs.onTabSelected(tab);
        tabs.onTabUnselected(tab);
        tabs.onTabReselected(tab);
        // Null callbacks are accepted, and reselecting with them does nothing.
        new TabSelectedListener(null, null).onTabReselected(tab);
        PageChangeListener pages = new PageChangeListener(i -> { events.add("page " + i); return Unit.INSTANCE; });
        // Of the page events, only onPageSelected reaches the callback.
        pages.onPageScrolled(1, 0.5f, 10);
        pages.onPageScrollStateChanged(1);
        pages.onPageSelected(2);
        assertEquals(List.of("selected", "reselected", "page 2"), events);
    }
}
