/*
 * Runs a three-page intro pager and sends the user on to Activity_PermissionScreen once
 * READ_CONTACTS, CALL_PHONE and READ_PHONE_STATE are all granted. onCreate styles the system bars,
 * stores a preference flag and binds the views. It then fills IntroPagerAdapter with three
 * fragments before handing it to the ViewPager, and attaches click listeners plus a page listener
 * that swaps the dot indicators and buttons. If the permissions are already held at creation, it
 * forwards at once; otherwise the result callback forwards on a full grant, or asks again while
 * the system still allows it. The views live in fields that are read through getters, which throw
 * while a field is still unset.
 */
package com.bravelix.vpnmaster.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravelix.vpnmaster.R;

import app.contacts.ui.ActionClickListener2;
import app.contacts.ui.FrenchSelectListener;
import app.contacts.ui.InsetsControllerHelper;
import app.contacts.ui.IntroOneFragment;
import app.contacts.ui.IntroThreeFragment;
import app.contacts.ui.IntroTwoFragment;
import app.contacts.ui.SettingsClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Activity_IntroScreen extends AppCompatActivity {
    /**
     * Bound in onCreate and read through the getters below, which throw instead of returning null.
     */
    public ViewPager viewPager;
    public ImageView indicator1;
    public ImageView indicator2;
    public ImageView indicator3;
    public TextView startText;
    public ImageView nextImage;
    public TextView getStartedButton;
    public Activity_IntroScreen.IntroPagerAdapter viewPagerAdapter;
    /**
     * Maps a view id to its view and is filled only for R.id.txt_next; the raw map is keyed by the
     * boxed int id.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Zero, used as the false value in the grant checks of onRequestPermissionsResult.
     */
    public static final int NONE = 0;

    /**
     * True only when all three permissions are granted; each one is checked against the
     * application context, and a single denial makes the result false.
     */
    public final boolean hasAllPermissions() {
        boolean hasReadContactsPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
        boolean hasCallPhonePermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED;
        boolean hasReadPhoneStatePermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        return hasReadContactsPermission && hasCallPhonePermission && hasReadPhoneStatePermission;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introscreen);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        // System bar appearance: insets controller on API 30+, system UI flags below
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                InsetsControllerHelper.applyFlags(windowInsetsController, WindowInsets.Type.navigationBars());
            }
        } else {
            // The night bits of uiMode choose between the two flag sets below.
            switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case 1:
                case Configuration.UI_MODE_NIGHT_YES:
                    // Night: keeps the current flags but clears LIGHT_STATUS_BAR so the status
                    // icons turn light, and hides the navigation bar in sticky immersive mode.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                          & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    break;
                default:
                    // Any other night value replaces the flag word outright with dark status icons
                    // and a hidden navigation bar.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    break;
            }
        }
        // Writes MainAds = true to the private ContactsData file on every creation; apply()
        // updates memory at once and writes to disk in the background.
        SharedPreferences preferences = getSharedPreferences("ContactsData", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…a\", Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "preferences.edit()");
        editor.putBoolean("MainAds", true);
        editor.apply();
        View pagerView = this.findViewById(R.id.viewpager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.viewpager)");
        // Each cast relies on the view type in the layout, so a mismatch throws ClassCastException
        // here rather than at first use.
        viewPager = (ViewPager) pagerView;
        View getStartedView = this.findViewById(R.id.btnGetStarted);
        Intrinsics.checkNotNullExpressionValue(getStartedView, "findViewById(R.id.btnGetStarted)");
        getStartedButton = (TextView) getStartedView;
        View nextView = this.findViewById(R.id.txt_next);
        Intrinsics.checkNotNullExpressionValue(nextView, "findViewById(R.id.txt_next)");
        // txt_next is bound here as an ImageView, and it is looked up again through viewCache when
        // its click listener is attached.
        nextImage = (ImageView) nextView;
        View startView = this.findViewById(R.id.txt_start);
        Intrinsics.checkNotNullExpressionValue(startView, "findViewById(R.id.txt_start)");
        startText = (TextView) startView;
        View indicatorView1 = this.findViewById(R.id.ind1);
        Intrinsics.checkNotNullExpressionValue(indicatorView1, "findViewById(R.id.ind1)");
        indicator1 = (ImageView) indicatorView1;
        View indicatorView2 = this.findViewById(R.id.ind2);
        Intrinsics.checkNotNullExpressionValue(indicatorView2, "findViewById(R.id.ind2)");
        indicator2 = (ImageView) indicatorView2;
        View indicatorView3 = this.findViewById(R.id.ind3);
        Intrinsics.checkNotNullExpressionValue(indicatorView3, "findViewById(R.id.ind3)");
        indicator3 = (ImageView) indicatorView3;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Fragments are added before setAdapter below; if the list changes after the pager has
        // read getCount and notifyDataSetChanged is not called, ViewPager throws
        // IllegalStateException.
        viewPagerAdapter = new Activity_IntroScreen.IntroPagerAdapter(supportFragmentManager);
        getViewPagerAdapter().addFragment(new IntroOneFragment());
        getViewPagerAdapter().addFragment(new IntroTwoFragment());
        getViewPagerAdapter().addFragment(new IntroThreeFragment());
        // finish() only marks the activity to close, so the listener and adapter setup below still
        // runs before it goes.
        if (hasAllPermissions()) {
            startActivity(new Intent(this, Activity_PermissionScreen.class));
            finish();
        }
        getStartText().setOnClickListener(new ActionClickListener2(this, 2));
        getViewPager().setAdapter(getViewPagerAdapter());
        // Cached view lookup for the next button
        LinkedHashMap cache = this.viewCache;
        // The map starts empty, so the first lookup misses; the view then comes from findViewById
        // and is cached under its id.
        View view = (View) cache.get(R.id.txt_next);
        if (view == null) {
            view = this.findViewById(R.id.txt_next);
            if (view != null) {
                cache.put(R.id.txt_next, view);
            }
        }
        view.setOnClickListener(new SettingsClickListener(this, 2));
        getGetStartedButton().setOnClickListener(new FrenchSelectListener(this, 2));
        // Of the three callbacks only onPageSelected reacts; the other two are left empty.
        getViewPager().addOnPageChangeListener((new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index to the active dot. For example, swiping to position 2 lights
                // ind3, hides btnGetStarted and txt_next and shows txt_start, while positions 0
                // and 1 show the opposite set. This is not called for the initial page, so page 0
                // starts with the visibility set in the layout.
                switch (position) {
                    case 0:
                        Activity_IntroScreen.this.getIndicator1().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.active_dot));
                        Activity_IntroScreen.this.getIndicator2().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.nonactive_dot));
                        Activity_IntroScreen.this.getIndicator3().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.nonactive_dot));
                        Activity_IntroScreen.this.getGetStartedButton().setVisibility(View.VISIBLE);
                        Activity_IntroScreen.this.getNextImage().setVisibility(View.VISIBLE);
                        Activity_IntroScreen.this.getStartText().setVisibility(View.GONE);
                        break;
                    case 1:
                        Activity_IntroScreen.this.getIndicator1().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.nonactive_dot));
                        Activity_IntroScreen.this.getIndicator2().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.active_dot));
                        Activity_IntroScreen.this.getIndicator3().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.nonactive_dot));
                        Activity_IntroScreen.this.getGetStartedButton().setVisibility(View.VISIBLE);
                        Activity_IntroScreen.this.getNextImage().setVisibility(View.VISIBLE);
                        Activity_IntroScreen.this.getStartText().setVisibility(View.GONE);
                        break;
                    case 2:
                        Activity_IntroScreen.this.getIndicator1().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.nonactive_dot));
                        Activity_IntroScreen.this.getIndicator2().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.nonactive_dot));
                        Activity_IntroScreen.this.getIndicator3().setImageDrawable(Activity_IntroScreen.this.getResources().getDrawable(R.drawable.active_dot));
                        Activity_IntroScreen.this.getGetStartedButton().setVisibility(View.GONE);
                        Activity_IntroScreen.this.getNextImage().setVisibility(View.GONE);
                        Activity_IntroScreen.this.getStartText().setVisibility(View.VISIBLE);
                        break;
                }
            }
        }));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of the requested permissions, so indexes 0, 1 and 2 are
        // READ_CONTACTS, CALL_PHONE and READ_PHONE_STATE, as listed in the request below. An empty
        // array, as when the request is interrupted, is ignored.
        if (!(grantResults.length == 0)) {
            // Each ternary maps a grant to 1 and anything else to NONE (0), then compares the
            // result with 0, so the boolean simply says whether the result is PERMISSION_GRANTED.
            boolean contactPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ? 1 : NONE) != 0;
            boolean callPermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ? 1 : NONE) != 0;
            boolean readPhoneState = (grantResults[2] == PackageManager.PERMISSION_GRANTED
                    ? 1 : NONE) != 0;
            // Only a full grant forwards; a single denial falls through to mayAskAgain.
            if (contactPermission && callPermission && readPhoneState) {

                startActivity(new Intent(this, Activity_PermissionScreen.class));
                finish();
            } else if (mayAskAgain()) {

                // A denial asks for all three again with code 123 while the system would still show
                // the request. requestCode is never checked,
                // so results for every request code are handled the same way.
                ActivityCompat.requestPermissions(this, new String[]{
                        "android.permission.READ_CONTACTS",
                        "android.permission.CALL_PHONE",
                        "android.permission.READ_PHONE_STATE"
                }, 123);
            }
        }
    }

    /**
     * False once every denial is final: the system then answers a request at once, so asking again
     * would loop.
     */
    public final boolean mayAskAgain() {
        for (String permission : new String[]{"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"}) {
            // Returns at the first permission whose rationale should be shown; the system reports
            // false for permissions already granted, for ones never requested and for denials it
            // will no longer prompt for.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each getter below returns its field or throws UninitializedPropertyAccessException carrying
     * the given name, so a call made before onCreate binds the view fails at once; the throw null
     * line is never reached.
     */
    public final TextView getGetStartedButton() {
        TextView view = getStartedButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnGetStarted");
            throw null;
        }
        return view;
    }

    public final ImageView getIndicator1() {
        ImageView view = indicator1;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ind1");
            throw null;
        }
        return view;
    }

    public final ImageView getIndicator2() {
        ImageView view = indicator2;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ind2");
            throw null;
        }
        return view;
    }

    public final ImageView getIndicator3() {
        ImageView view = indicator3;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ind3");
            throw null;
        }
        return view;
    }

    public final ImageView getNextImage() {
        ImageView view = nextImage;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtnext");
            throw null;
        }
        return view;
    }

    public final TextView getStartText() {
        TextView view = startText;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtstart");
            throw null;
        }
        return view;
    }

    public final ViewPager getViewPager() {
        ViewPager pager = viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        return pager;
    }

    public final Activity_IntroScreen.IntroPagerAdapter getViewPagerAdapter() {
        Activity_IntroScreen.IntroPagerAdapter adapter = viewPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
        return adapter;
    }

    /**
     * Holds fragments in insertion order alongside a parallel titles list; every title is the
     * empty string, so getPageTitle returns "" for each page.
     */
    public static final class IntroPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList();
        public final ArrayList<String> titles = new ArrayList();


        /**
         * Adds to both lists together, so a fragment's index is also its title's index.
         */
        public final void addFragment(Fragment fragment) {
            this.fragments.add(fragment);
            this.titles.add("");
        }


        @Override
        public final int getCount() {
            // The page count follows the list, so it is three after onCreate.
            return this.fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            // Returns the instance added earlier; FragmentPagerAdapter calls this only when the
            // manager has no fragment yet for the position, so after a restore the restored
            // fragments may be kept instead.
            Fragment item = this.fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
            return item;
        }


        @Override
        public final CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        public IntroPagerAdapter(FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at STARTED and resumes
            // only the page being shown.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
    }
}
