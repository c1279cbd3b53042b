/*
 * Adapts TabLayout events to two optional callbacks: selection goes to onSelected, reselection
 * goes to onReselected, and unselection only null-checks the tab. A null callback just skips its
 * event.
 */
package app.view;

import app.ads.overlay.NullChecks;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Function1<TabLayout.Tab, Unit> onReselected;
    public final Function1<TabLayout.Tab, Unit> onSelected;

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        NullChecks.checkParameterIsNotNull(tab, "tab");
    }

    /**
     * The reselect callback comes first; swapping the arguments would send each event to the other
     * function.
     */
    public TabSelectedListener(Function1<? super TabLayout.Tab, Unit> onReselected, Function1<? super TabLayout.Tab, Unit> onSelected) {
        this.onReselected = (Function1<TabLayout.Tab, Unit>) onReselected;
        this.onSelected = (Function1<TabLayout.Tab, Unit>) onSelected;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Function1<TabLayout.Tab, Unit> callback = this.onSelected;
        if (callback != null) {
            callback.invoke(tab);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        NullChecks.checkParameterIsNotNull(tab, "tab");
        Function1<TabLayout.Tab, Unit> callback = this.onReselected;
        if (callback != null) {
            callback.invoke(tab);
        }
    }
}
