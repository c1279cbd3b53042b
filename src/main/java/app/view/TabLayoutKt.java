package app.view;

import com.google.android.material.tabs.TabLayout;

import lang.Unit;

import functions.ViewCallback;

public final class TabLayoutKt {
    public static final void setOnTabSelected(TabLayout tabLayout, ViewCallback<? super TabLayout.Tab, Unit> onSelected, ViewCallback<? super TabLayout.Tab, Unit> onReselected) {
        // The listener constructor takes the reselect callback first, so the two arguments are
        // swapped here.
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(onReselected, onSelected));
    }
}
