package com.bravelix.vpnmaster.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import actions.ContactsAction;
import app.calllog.CallHistoryPagerAdapter;
import app.contacts.SourcesChangedCallback;
import app.contacts.ReviewFlowListener;
import app.contacts.SearchQueryListener;
import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.prefs.ContactPreferences;
import app.contacts.ui.ActionClickListener2;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.DrawerClickListener;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.NavigationClickListener;
import app.contacts.ui.ScreenActionClickListener;
import app.contacts.ui.ShareClickListener;
import app.contacts.ui2.BaseFragment;
import app.database.wrapper.ActionRunnable;
import app.export.ExportContactsDialog;
import app.helpers.ContactActions;

import com.bravelix.vpnmaster.Favourites_Activity;
import com.bravelix.vpnmaster.Group_Activity;
import com.bravelix.vpnmaster.NewCallActivity;
import com.bravelix.vpnmaster.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.simplemobiletools.commons.views.MyViewPager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.Unit;

/**
 * The main contacts screen: a start drawer (groups, favourites, settings, about, privacy, share,
 * export, exit), a search box, tabs over the contacts, call-log and add-contact pages (the favourites and
 * groups pages open by the default-tab setting), and a dial-pad button.
 */
public final class Activity_mycontact_Main extends SimpleActivity {
    public static final int MAIN_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    public MenuItem dialpadItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycontact_main);
        final MyViewPager viewPager = (MyViewPager) findCachedViewById(R.id.viewpager);
        TabLayout tabs = (TabLayout) findCachedViewById(R.id.main_tabs_holder);
        for (int i = 0; i < 3; i++) {
            tabs.addTab(tabs.newTab().setIcon(getTabIcon(i)));
        }
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CallHistoryPagerAdapter(this, CallHistoryPagerAdapter.PAGE_LAYOUTS));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // The third tab opens the editor instead of its page.
        tabs.post(new ActionRunnable(this, 1));
        boolean viewContacts = "viewcontact".equals(getIntent().getStringExtra("view_contacts"));
        TabLayout.Tab first = tabs.getTabAt(!viewContacts && NewCallActivity.selectSecondTab ? 1 : 0);
        if (first != null) {
            first.select();
        }
        // The after-call entries (a new task) keep the page chosen above; other starts open the
        // default tab's page ("last used" opens the page shown when Main last paused).
        boolean afterCall = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        int defaultPage = getDefaultPage();
        if (!viewContacts && !afterCall) {
            viewPager.setCurrentItem(defaultPage);
        }
        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.main_toolbar);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new ScreenActionClickListener(this, 4));
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        MenuItem search = toolbar.getMenu().add(R.string.search).setIcon(android.R.drawable.ic_menu_search).setActionView(searchView);
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        dialpadItem = toolbar.getMenu().add(R.string.dialpad).setIcon(android.R.drawable.ic_dialog_dialer);
        dialpadItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        dialpadItem.setIntent(new Intent(this, DialerScreen.class));
        // The drawer: a header that closes it, then groups, favourites, settings, about, privacy,
        // share, export and exit.
        LinearLayout drawer = (LinearLayout) findCachedViewById(R.id.main_drawer);
        int[] labels = {R.string.app_name, R.string.groups_tab, R.string.favourites, R.string.settings, R.string.about, R.string.privacy_policy, R.string.share, R.string.export_contacts, R.string.close};
        View.OnClickListener[] actions = {new ShareClickListener(this, 2), new StartListener(Group_Activity.class), new StartListener(Favourites_Activity.class),
                new ActionClickListener2(this, 4), new ClickHandler(this, 1), new DrawerClickListener(this, 2), new MenuClickListener(this, 2), v -> exportContacts(), new NavigationClickListener(this, 4)};
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(this);
            item.setText(labels[i]);
            item.setTextSize(i == 0 ? 22 : 16);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(actions[i]);
            drawer.addView(item);
        }
        getAppConfig().setAppExited(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dial-pad button follows its setting.
        dialpadItem.setVisible(getAppConfig().getShowDialpadButton());
        refreshContacts(CONTACTS_TAB_MASK | FAVORITES_TAB_MASK);
    }

    @Override
    public void onPause() {
        super.onPause();
        getAppConfig().setLastUsedViewPagerPage(((ViewPager) findCachedViewById(R.id.viewpager)).getCurrentItem());
    }

    /** The page of the default-tab setting: contacts 0, favourites 2, groups 3, else the last used page. */
    public final int getDefaultPage() {
        switch (getAppConfig().getDefaultTab()) {
            case CONTACTS_TAB_MASK:
                return 0;
            case FAVORITES_TAB_MASK:
                return 2;
            case GROUPS_TAB_MASK:
                return 3;
            default:
                return getAppConfig().getLastUsedViewPagerPage();
        }
    }

    /** Loads the contacts in the background and hands them to every contact page. */
    @Override
    public void refreshContacts(int refreshTabs) {
        loadContactPages();
    }

    /** The page shown now, when it is a contact page. */
    public final BaseFragment getCurrentFragment() {
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewpager);
        View page = viewPager.findViewWithTag(viewPager.getCurrentItem());
        return page instanceof BaseFragment ? (BaseFragment) page : null;
    }

    public final ContactPreferences getAppConfig() {
        return ContactScreenHelpers.getConfig(this);
    }

    /** The contacts page's placeholder action: the contact-source filter. */
    public final void onContactsActionClicked() {
        new ContactsAction(this, new SourcesChangedCallback(this));
    }

    public final void toggleDrawer() {
        DrawerLayout drawer = (DrawerLayout) findCachedViewById(R.id.main_holder);
        if (drawer.isDrawerOpen(findCachedViewById(R.id.main_drawer))) {
            drawer.closeDrawers();
        } else {
            drawer.openDrawer(findCachedViewById(R.id.main_drawer));
        }
    }

    /** The export dialog: OK writes the loaded contacts as vCards into the .vcf file it hands over. */
    public final void exportContacts() {
        new ExportContactsDialog(this, file -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(ContactActions.vCards(loadedContacts == null ? new ArrayList<>() : loadedContacts).getBytes(StandardCharsets.UTF_8));
                Toast.makeText(this, R.string.exporting_successful, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, R.string.exporting_failed, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        });
    }

    /** Closes an open drawer; otherwise asks for a review and leaves. */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findCachedViewById(R.id.main_holder);
        if (drawer.isDrawerOpen(findCachedViewById(R.id.main_drawer))) {
            drawer.closeDrawers();
            return;
        }
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, this));
        super.onBackPressed();
    }

    /** Opens another screen. */
    public final class StartListener implements View.OnClickListener {
        public final Class<?> screen;

        public StartListener(Class<?> screen) {
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(Activity_mycontact_Main.this, screen));
        }
    }
}
