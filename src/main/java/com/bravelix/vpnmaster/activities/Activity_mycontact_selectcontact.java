package com.bravelix.vpnmaster.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import app.calllog.ContactsAdapter;
import app.contacts.SelectContactRefreshAction;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.CallLogGroup;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers a pick intent: lists the contacts (only those with a number when a phone is asked for)
 * and returns the tapped one's content URI.
 */
public final class Activity_mycontact_selectcontact extends SimpleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycontact_selectcontact);
    }

    @Override
    public void onResume() {
        super.onResume();
        new SelectContactRefreshAction(this).invoke();
    }

    @Override
    public void refreshContacts(int refreshTabs) {
        refreshContacts(this);
    }

    /** Loads the contacts in the background and lists them. */
    public static void refreshContacts(final Activity_mycontact_selectcontact activity) {
        final boolean phonesOnly = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE.equals(activity.getIntent().getType());
        new ContactsHelper(activity).getContacts(false, new Function1<ArrayList<CallLogGroup>, Unit>() {
            @Override
            public Unit invoke(ArrayList<CallLogGroup> contacts) {
                final ArrayList<CallLogGroup> shown = new ArrayList<>();
                for (CallLogGroup contact : contacts) {
                    if (!phonesOnly || !contact.phoneNumbers.isEmpty()) {
                        shown.add(contact);
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showContacts(shown);
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    public final void showContacts(ArrayList<CallLogGroup> contacts) {
        findViewById(R.id.select_contact_placeholder).setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        MyRecyclerView list = findViewById(R.id.select_contact_list);
        list.setAdapter(new ContactsAdapter(this, contacts, this, 0, list, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object item) {
                selectContact((CallLogGroup) item);
                return Unit.INSTANCE;
            }
        }));
    }

    /** Returns the contact's URI to the caller and closes; a letter header's row returns nothing. */
    public final void selectContact(CallLogGroup contact) {
        if (contact.isSectionHeader) {
            return;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contact.contactId));
        setResult(RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        finish();
    }
}
