package app.view;

import app.ads.overlay.NullChecks;

import com.google.android.material.tabs.TabLayout;

import lang.Unit;

import functions.ViewCallback;

/**
 * Either callback may be null; a null callback is skipped instead of invoked.
 */
public final class TabSelectedListener implements TabLayout.d_2 {
    public final ViewCallback<TabLayout.Tab, Unit> onReselected;
    public final ViewCallback<TabLayout.Tab, Unit> onSelected;

    @Override
    public final void a(TabLayout.Tab tab) {
        // Only validates the tab; no callback runs here.
        NullChecks.checkParameterIsNotNull(tab, "tab");
    }

    public TabSelectedListener(ViewCallback<? super TabLayout.Tab, Unit> onReselected, ViewCallback<? super TabLayout.Tab, Unit> onSelected) {
        this.onReselected = (ViewCallback<TabLayout.Tab, Unit>) onReselected;
        this.onSelected = (ViewCallback<TabLayout.Tab, Unit>) onSelected;
    }

    @Override
    public final void b(TabLayout.Tab tab) {
        ViewCallback<TabLayout.Tab, Unit> callback = this.onSelected;
        if (callback != null) {
            callback.invoke(tab);
        }
    }

    @Override
    public final void c(TabLayout.Tab tab) {
        NullChecks.checkParameterIsNotNull(tab, "tab");
        ViewCallback<TabLayout.Tab, Unit> callback = this.onReselected;
        if (callback != null) {
            callback.invoke(tab);
        }
    }
}
