package com.bravelix.vpnmaster.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.contacts.LocalizedActivity;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.contacts.ui2.BaseFragment;
import app.contacts.interfaces.ContactsRefresher;

import com.bravelix.vpnmaster.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;

/**
 * Base of the contact screens: the localized Simple-Commons activity that dialogs and pages call
 * back through refreshContacts once contacts or groups changed.
 */
public class SimpleActivity extends LocalizedActivity implements ContactsRefresher {
    /** Tab masks (contacts 1, favourites 8, groups 3 in the default-tab setting). */
    public static final int CONTACTS_TAB_MASK = 1;
    public static final int FAVORITES_TAB_MASK = 8;
    public static final int GROUPS_TAB_MASK = 3;

    /** The contacts of the last load, for a page that is built after it. */
    public ArrayList<Contact> loadedContacts;

    /** Binds a contact page that CallHistoryPagerAdapter inflated to this screen. */
    public void setupFragment(BaseFragment fragment) {
        fragment.setupFragment(this);
        if (loadedContacts != null) {
            fragment.refreshContacts(loadedContacts);
        }
    }

    /** Loads the contacts in the background and hands them to every contact page of the pager. */
    public final void loadContactPages() {
        new ContactsHelper(this).getContacts(false, contacts -> {
            runOnUiThread(() -> {
                loadedContacts = contacts;
                ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewpager);
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    View page = viewPager.getChildAt(i);
                    if (page instanceof BaseFragment) {
                        ((BaseFragment) page).refreshContacts(contacts);
                    }
                }
            });
            return Unit.INSTANCE;
        });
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
