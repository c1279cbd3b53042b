/*
 * Shows the members of the contact group passed as the serializable extra "group", under a TopBar
 * toolbar with add and edit actions. Each resume reloads every contact through ContactsHelper. The
 * callback keeps the contacts whose groups include the current group's id, then on the UI thread
 * stores both lists, marks the load done and rebuilds the adapter. Removing a member goes through
 * the list overload to ContactsHelper and then runs the same reload, so the list follows the
 * stored groups rather than local edits.
 */
package com.bravelix.vpnmaster.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.contacts.GroupScrollHandler;
import app.contacts.helpers.ContactsHelper;
import app.contacts.interfaces.GroupRemovalListener;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.ScreenActionClickListener;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.adapters.Adapter_mycontact_Contactsgroup;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The members of the group passed as extra "group": add members, rename the group, remove one. */
public final class Activity_mycontact_groupcontact extends SimpleActivity implements GroupRemovalListener {
    public static final int DEFAULT_STATE = 0;
    public ContactGroup currentGroup;
    public Toolbar toolbar;
    /** False until the first load ends; the add-members picker needs both lists. */
    public boolean contactsLoaded;
    /**
     * Both lists are replaced, not mutated, by each load on the UI thread; until the first load
     * ends they are empty.
     */
    public ArrayList<Contact> allContacts = new ArrayList<>();
    public ArrayList<Contact> groupContacts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent this is null, and currentGroup.title on the next line then
        // throws, so callers must pass "group".
        currentGroup = (ContactGroup) getIntent().getSerializableExtra("group");
        // The two icons pair by index with the two listeners: add goes to ClickHandler with 4 and
        // edit to ScreenActionClickListener with 6, while back uses MenuClickListener with 5.
        View root = TopBar.wrap(this, R.layout.activity_mycontact_groupcontact, currentGroup.title, new MenuClickListener(this, 5),
                new int[]{android.R.drawable.ic_input_add, android.R.drawable.ic_menu_edit}, new View.OnClickListener[]{new ClickHandler(this, 4), new ScreenActionClickListener(this, 6)});
        setContentView(root);
        // The toolbar is set here, before onResume starts a load, because showMembers writes its
        // title.
        toolbar = TopBar.toolbar(root);
        ((MyRecyclerView) findCachedViewById(R.id.group_contacts_list)).setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This override ignores refreshTabs; the mask is passed only to fit the shared signature.
        refreshContacts(GROUPS_TAB_MASK);
    }

    /** Loads every contact and keeps the group's members. */
    @Override
    public void refreshContacts(int refreshTabs) {
        new ContactsHelper(this).getContacts(false, new Function1<ArrayList<Contact>, Unit>() {
            @Override
            public Unit invoke(final ArrayList<Contact> contacts) {
                final ArrayList<Contact> members = new ArrayList<>();
                for (Contact contact : contacts) {
                    for (ContactGroup group : contact.groups) {
                        // Matching is by id, so a group object from the contact's own list matches
                        // the extra even when its title differs after a rename.
                        if (group.id.equals(currentGroup.id)) {
                            members.add(contact);
                            // The break stops at the first matching group, so a contact is added
                            // to members at most once.
                            break;
                        }
                    }
                }
                // The contact callback may run off the main thread, so the fields and views are
                // touched only inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        allContacts = contacts;
                        groupContacts = members;
                        contactsLoaded = true;
                        showMembers();
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    public final void showMembers() {
        // A rename (GroupEditDialog) shows here on the next load.
        toolbar.setTitle(currentGroup.title);
        MyRecyclerView list = (MyRecyclerView) findCachedViewById(R.id.group_contacts_list);
        // Each load builds a fresh adapter over the new members list instead of updating the old
        // one.
        list.setAdapter(new Adapter_mycontact_Contactsgroup(this, groupContacts));
        FastScroller.setViews((FastScroller) findCachedViewById(R.id.group_contacts_fastscroller), list, new GroupScrollHandler(this));
    }

    /** The bar shows the title (GroupEditDialog's rename sets it). */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // onTitleChanged can arrive before onCreate has assigned the toolbar, hence the null
        // check.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /** Takes the contact out of this group, then reloads. */
    public final void removeFromGroup(Contact contact) {
        ArrayList<Contact> removed = new ArrayList<>();
        removed.add(contact);
        // Wrapping the single contact lets both remove paths share the list overload; the reload
        // follows because that overload does not refresh.
        removeFromGroup(removed);
        refreshContacts(GROUPS_TAB_MASK);
    }

    /** A group-mode contact list's "remove" takes its selected contacts out of this group. */
    @Override
    public void removeFromGroup(ArrayList<Contact> contacts) {
        // Only currentGroup.id is sent; the in-memory lists stay as they are until the next load
        // replaces them.
        new ContactsHelper(this).removeContactsFromGroup(contacts, currentGroup.id);
    }
}
