/*
 * Hosts the groups screen. onCreate builds the top bar with an add action and a delete action, and
 * onResume reloads the data each time the screen returns to the front. refreshContacts fetches all
 * contacts, reads the stored groups inside the same callback, and hands both to GroupListUpdater
 * on the UI thread.
 */
package com.bravelix.vpnmaster;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calllog.ContactGroupsAdapter;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.GroupListUpdater;
import app.contacts.ui.ScreenActionClickListener;

import com.bravelix.vpnmaster.activities.SimpleActivity;
import com.bravelix.vpnmaster.activities.TopBar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The contact groups with their member counts; a tap opens a group, the button adds one. */
public final class Group_Activity extends SimpleActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The icon array and the listener array are parallel: the add icon pairs with
        // ScreenActionClickListener and the delete icon with the lambda below, so their order must
        // match.
        setContentView(TopBar.wrap(this, R.layout.activity_group, getString(R.string.groups_tab), new ClickHandler(this, 0),
                new int[]{android.R.drawable.ic_input_add, android.R.drawable.ic_menu_delete},
                new View.OnClickListener[]{new ScreenActionClickListener(this, 0), v -> {
                    // The adapter is looked up at click time; a tap made while the list has no
                    // adapter yet does nothing.
                    ContactGroupsAdapter adapter = (ContactGroupsAdapter) ((RecyclerView) findCachedViewById(R.id.fragment_list)).getAdapter();
                    if (adapter != null) {
                        adapter.deleteSelected();
                    }
                }}));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not only at creation, shows groups that were added or changed
        // on screens opened from here.
        refreshContacts(GROUPS_TAB_MASK);
    }

    /** Loads contacts and groups in the background, then GroupListUpdater shows the groups. */
    @Override
    public void refreshContacts(int refreshTabs) {
        final ContactsHelper helper = new ContactsHelper(this);
        helper.getContacts(false, new Function1<ArrayList<Contact>, Unit>() {
            @Override
            public Unit invoke(final ArrayList<Contact> contacts) {
                // Groups are read inside the contacts callback, so the contacts and the groups
                // come from the same load before any view is touched.
                final ArrayList<ContactGroup> groups = helper.getStoredGroupsSync();
                // The view update is posted to the UI thread because the callback may run off it;
                // runOnUiThread runs it at once when it is already on that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Function0 passed here does nothing except return Unit.
                        new GroupListUpdater(contacts, Group_Activity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return Unit.INSTANCE;
                            }
                        }).invoke(groups);
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }
}
