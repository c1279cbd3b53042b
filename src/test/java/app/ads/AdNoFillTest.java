/*
 * Drives AdManager.loader's native, big native, banner and interstitial paths in Robolectric,
 * where each load fails. Every test idles the main looper before asserting, so callbacks posted by
 * the ad code have already run.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** With the ad stand-ins every load ends in no fill: AdManager's failure paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdNoFillTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout frame = new FrameLayout(activity);
    private final ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);

    @Test
    public void nativeAdsHideTheShimmerAndLeaveTheFrame() {
        // A child placed in the frame beforehand shows that failed native loads neither remove nor
        // add views.
        View old = new View(activity);
        frame.addView(old);
        AdManager.loader.loadNative(activity, frame, shimmer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        // The shimmer is made visible again, so the next check proves that loadBigNative hides it
        // on its own.
        shimmer.setVisibility(View.VISIBLE);
        AdManager.loader.loadBigNative(activity, frame, shimmer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        // Exactly one child, the original view, remains after both native loads.
        assertEquals(1, frame.getChildCount());
        assertEquals(old, frame.getChildAt(0));
    }

    @Test
    public void bannerHidesTheShimmer() {
        AdManager.loader.loadBanner(activity, frame, shimmer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        // The banner path puts its AdView into the frame even though the load then fails.
        assertTrue(frame.getChildAt(0) instanceof AdView);
    }

    @Test
    public void interstitialShowsProgressThenOpensTarget() {
        Intent target = new Intent(activity, Activity.class);
        AdManager.loader.start(activity, target);
        // The progress dialog is already showing before the looper idles. After idling it is
        // dismissed and the target intent has been started.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(target, shadowOf(activity).getNextStartedActivity());
    }
}
