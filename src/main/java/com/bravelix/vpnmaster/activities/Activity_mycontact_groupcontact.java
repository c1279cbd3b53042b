package com.bravelix.vpnmaster.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.contacts.GroupScrollHandler;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.CallLogGroup;
import app.contacts.models.CallLogResult;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.ScreenActionClickListener;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.adapters.Adapter_mycontact_Contactsgroup;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The members of the group passed as extra "group": add members, rename the group, remove one. */
public final class Activity_mycontact_groupcontact extends SimpleActivity {
    public static final int DEFAULT_STATE = 0;
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public CallLogResult currentGroup;
    /** False until the first load ends; the add-members picker needs both lists. */
    public boolean contactsLoaded;
    public ArrayList<CallLogGroup> allContacts = new ArrayList<>();
    public ArrayList<CallLogGroup> groupContacts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycontact_groupcontact);
        currentGroup = (CallLogResult) getIntent().getSerializableExtra("group");
        findCachedViewById(R.id.group_contacts_back).setOnClickListener(new MenuClickListener(this, 5));
        findCachedViewById(R.id.group_contacts_edit).setOnClickListener(new ScreenActionClickListener(this, 6));
        findCachedViewById(R.id.group_contacts_add).setOnClickListener(new ClickHandler(this, 4));
        ((MyRecyclerView) findCachedViewById(R.id.group_contacts_list)).setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshContacts(GROUPS_TAB_MASK);
    }

    /** Loads every contact and keeps the group's members. */
    @Override
    public void refreshContacts(int refreshTabs) {
        new ContactsHelper(this).getContacts(false, new Function1<ArrayList<CallLogGroup>, Unit>() {
            @Override
            public Unit invoke(final ArrayList<CallLogGroup> contacts) {
                final ArrayList<CallLogGroup> members = new ArrayList<>();
                for (CallLogGroup contact : contacts) {
                    for (CallLogResult group : contact.groups) {
                        if (group.id.equals(currentGroup.id)) {
                            members.add(contact);
                            break;
                        }
                    }
                }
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
        ((TextView) findCachedViewById(R.id.group_contacts_title)).setText(currentGroup.title);
        findCachedViewById(R.id.group_contacts_placeholder).setVisibility(groupContacts.isEmpty() ? View.VISIBLE : View.GONE);
        MyRecyclerView list = (MyRecyclerView) findCachedViewById(R.id.group_contacts_list);
        list.setAdapter(new Adapter_mycontact_Contactsgroup(this, groupContacts));
        ((FastScroller) findCachedViewById(R.id.group_contacts_fastscroller)).setViews(list, new GroupScrollHandler(this));
    }

    /** Takes the contact out of this group, then reloads. */
    public final void removeFromGroup(CallLogGroup contact) {
        ArrayList<CallLogGroup> removed = new ArrayList<>();
        removed.add(contact);
        new ContactsHelper(this).removeContactsFromGroup(removed, currentGroup.id);
        refreshContacts(GROUPS_TAB_MASK);
    }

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
