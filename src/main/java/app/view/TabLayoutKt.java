/*
 * Installs one listener on a TabLayout that forwards tab selection and reselection to two
 * callbacks.
 */
package app.view;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TabLayoutKt {
    public static final void setOnTabSelected(TabLayout tabLayout, Function1<? super TabLayout.Tab, Unit> onSelected, Function1<? super TabLayout.Tab, Unit> onReselected) {
        // The reselect callback goes first because TabSelectedListener's constructor takes it in
        // that order.
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(onReselected, onSelected));
    }
}
