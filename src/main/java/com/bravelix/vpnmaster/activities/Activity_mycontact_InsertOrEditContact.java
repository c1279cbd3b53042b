/*
 * Lets the user pick where a number or e-mail should go: a two-page pager of contacts and
 * favourites under matching tabs, a search item that filters whichever page is current, and a
 * toolbar action for a new contact. Both search callbacks reach the shown page through
 * getCurrentFragment. createSearch stores the menu item that the search state depends on.
 * onCreateContactClicked passes the incoming intent's extras and data on to the editor.
 */
package com.bravelix.vpnmaster.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import app.contacts.ReloadContactsLambda;
import app.contacts.TabIconTintLambda;
import app.calllog.CallHistoryPagerAdapter;
import app.contacts.TabPageChangeListener;
import app.contacts.ui.ContactClickListener;
import app.contacts.ui2.BaseFragment;

import com.bravelix.vpnmaster.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Opened to add a number or e-mail to a contact: the bar's add icon creates a new contact, or a
 * contact from the contacts or favourites page is picked; its editor then receives the data.
 */
public final class Activity_mycontact_InsertOrEditContact extends SimpleActivity {
    public static final int INSERT_FLAG = 0;
    /**
     * Page layouts in tab order: index 0 is the contacts page under the getTabIcon(0) tab, index 1
     * the favourites page under the star tab, so adding a page also needs a matching tab.
     */
    public static final int[] PAGES = {R.layout.fragment_contacts, R.layout.fragment_favorites};
    /**
     * Set on expand and cleared on collapse; query changes reach the page only while it is true.
     */
    public boolean isSearchOpen;
    public MenuItem searchMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation click closes the screen; the icon and listener arrays are given in
        // matching order, here one add icon with its listener.
        View root = TopBar.wrap(this, R.layout.activity_mycontact_insert_or_edit, getString(R.string.add_to_contacts), new ClickListenerFinish(),
                new int[]{android.R.drawable.ic_input_add}, new View.OnClickListener[]{new ContactClickListener(this, 4)});
        setContentView(root);
        // The search item goes into the wrapped toolbar's menu, which exists once the layout is
        // wrapped.
        createSearch(TopBar.toolbar(root).getMenu());
        TabLayout tabs = (TabLayout) findCachedViewById(R.id.insert_or_edit_tabs_holder);
        tabs.addTab(tabs.newTab().setIcon(getTabIcon(0)));
        tabs.addTab(tabs.newTab().setIcon(R.drawable.ic_star_on_vector));
        // Both tabs, the star tab included, get the same tint step after they are added.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            new TabIconTintLambda(this).invoke(tabs.getTabAt(i));
        }
        final ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewpager);
        viewPager.setAdapter(new CallHistoryPagerAdapter(this, PAGES));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Selecting a tab moves the pager to that tab's index; the pager's own page changes go to
        // TabPageChangeListener.
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void onResume() {
        super.onResume();
        new ReloadContactsLambda(this).invoke();
    }

    /** The search item: open, it filters the current page; closed, the page shows everything. */
    public final void createSearch(Menu menu) {
        final SearchView searchView = new SearchView(this);
        searchMenuItem = menu.add(R.string.search).setIcon(android.R.drawable.ic_menu_search);
        searchMenuItem.setActionView(searchView);
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                isSearchOpen = true;
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                isSearchOpen = false;
                BaseFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    // The empty query resets the current page to its full list when search closes.
                    fragment.onSearchQueryChanged("");
                }
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                BaseFragment fragment = getCurrentFragment();
                // Changes that arrive while search is closed are dropped, so the reset sent on
                // collapse stands.
                if (isSearchOpen && fragment != null) {
                    fragment.onSearchQueryChanged(text);
                }
                return true;
            }
        });
    }

    public final class ClickListenerFinish implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /** Both pages list contacts. */
    public final int getRefreshTabs() {
        // The bitwise OR of both masks, one bit per page.
        return CONTACTS_TAB_MASK | FAVORITES_TAB_MASK;
    }

    @Override
    public void refreshContacts(int refreshTabs) {
        // The mask is ignored: every call reloads all contact pages.
        loadContactPages();
    }

    public final BaseFragment getCurrentFragment() {
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewpager);
        // Finds the current page by its position tag, so this works only when each page view is
        // tagged with its index; any other view, or none, yields null.
        View page = viewPager.findViewWithTag(viewPager.getCurrentItem());
        return page instanceof BaseFragment ? (BaseFragment) page : null;
    }

    /** A new contact gets the number or e-mail this screen was opened with. */
    public final void onCreateContactClicked() {
        Intent intent = new Intent(this, Activity_mycontact_Edit.class);
        // Extras are copied only when present; the data URI is copied as is, even when null.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.setData(getIntent().getData());
        startActivity(intent);
        // Finishing here means Back from the editor does not return to this picker.
        finish();
    }
}
