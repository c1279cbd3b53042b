/*
 * Listener for the insert-or-edit screen's ViewPager. Scroll-state changes end any open search:
 * the current fragment first gets an empty query so its search state is cleared, then the search
 * menu item is collapsed. Page selection moves the tab strip to the same index and rebuilds the
 * options menu for the new page.
 */
package app.contacts;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import app.contacts.ui2.BaseFragment;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_InsertOrEditContact;
import com.google.android.material.tabs.TabLayout;

/**
 * Clears and collapses an open search on page state changes, and keeps the selected
 * tab and the options menu in sync with the selected page.
 */

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Activity_mycontact_InsertOrEditContact activity;

    public TabPageChangeListener(Activity_mycontact_InsertOrEditContact activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
        if (activity.isSearchOpen) {
            final BaseFragment baseFragment = activity.getCurrentFragment();
            if (baseFragment != null) {
                baseFragment.onSearchQueryChanged("");
            }
            MenuItem menuItem = activity.searchMenuItem;
            if (menuItem != null) {
                menuItem.collapseActionView();
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        final TabLayout.Tab selected = ((TabLayout) activity.findCachedViewById(R.id.insert_or_edit_tabs_holder)).getTabAt(position);
        // getTabAt returns null for an index outside the tab count, and that case is skipped.
        if (selected != null) {
            selected.select();
        }
        // Invalidating makes the system run the menu callbacks again, so menu items follow the
        // selected page.
        activity.invalidateOptionsMenu();
    }
}
