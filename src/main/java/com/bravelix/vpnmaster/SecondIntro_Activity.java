/*
 * Shows the second intro screen: it inflates the layout, creates a LanguagePrefs store, styles the
 * system bars, starts a banner ad load and wires the next button. On Android 11 and later it hands
 * the window insets controller to InsetsControllerHelper to style the bars; below that, it writes
 * legacy system UI flags that depend on night mode. It looks up the banner container and its
 * shimmer placeholder by id and passes them to the shared AdManager.loader. A ClickActionsThree
 * built with this activity and the number 2 handles taps on the next view.
 */
package com.bravelix.vpnmaster;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.LanguagePrefs;
import app.contacts.ui.ClickActionsThree;
import app.contacts.ui.InsetsControllerHelper;

import com.facebook.shimmer.ShimmerFrameLayout;


import kotlin.jvm.internal.Intrinsics;

public final class SecondIntro_Activity extends AppCompatActivity {
    public static final int NONE = 0;

    /**
     * Set in onCreate, so it stays null until the activity has been created.
     */
    public LanguagePrefs store;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_intro);
        store = new LanguagePrefs(this);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        // System bar appearance: insets controller on API 30+, system UI flags below
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                InsetsControllerHelper.applyFlags(windowInsetsController, WindowInsets.Type.navigationBars());
            }
        } else {
            // Masks uiMode down to its night bits; the night branch keeps the existing flags,
            // while the default branch, which covers day and undefined, replaces them.
            switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case 1:
                case Configuration.UI_MODE_NIGHT_YES:
                    // Because & binds tighter than |, this clears the light status bar flag of
                    // the current flags and then adds the other two, keeping every other flag.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                          & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    break;
                default:
                    // Sets the whole flag word and drops earlier flags: dark status bar icons, and
                    // a navigation bar that stays hidden until a swipe briefly shows it.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    break;
            }
        }
        AdManager.Loader loader = AdManager.loader;
        View bannerView = findViewById(R.id.fl_main_banner);
        Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(R.id.fl_main_banner)");
        FrameLayout bannerContainer = (FrameLayout) bannerView;
        View shimmerView = findViewById(R.id.shimmer_container_native);
        Intrinsics.checkNotNullExpressionValue(shimmerView, "findViewById(R.id.shimmer_container_native)");
        // The loader receives both the slot for the banner and the shimmer view that serves as its
        // placeholder.
        loader.loadBanner(this, bannerContainer, (ShimmerFrameLayout) shimmerView);
        View nextView = findViewById(R.id.txtnext);
        Intrinsics.checkNotNullExpressionValue(nextView, "findViewById(R.id.txtnext)");
        nextView.setOnClickListener(new ClickActionsThree(this, 2));
    }

    public SecondIntro_Activity() {
        super();
    }

}
