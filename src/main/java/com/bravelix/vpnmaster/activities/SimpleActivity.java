package com.bravelix.vpnmaster.activities;

import android.view.View;

import app.contacts.LocalizedActivity;
import app.contacts.ui2.BaseFragment;
import app.contacts.interfaces.LoadingDialog;

import java.util.LinkedHashMap;

/**
 * Base of the contact screens: the localized Simple-Commons activity that dialogs and pages call
 * back through refreshContacts once contacts or groups changed.
 */
public class SimpleActivity extends LocalizedActivity implements LoadingDialog {
    /** Tab masks (contacts 1, favourites 8, groups 3 in the default-tab setting). */
    public static final int CONTACTS_TAB_MASK = 1;
    public static final int FAVORITES_TAB_MASK = 8;
    public static final int GROUPS_TAB_MASK = 3;

    /** Binds a contact page that CallHistoryPagerAdapter inflated to this screen. */
    public void setupFragment(BaseFragment fragment) {
        fragment.setupFragment(this);
    }

    /** Reloads what the given tabs show; screens that list contacts override it. */
    @Override
    public void refreshContacts(int refreshTabs) {
    }

    /** Views found by id, kept for the next lookup. */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public final View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
