package com.bravelix.vpnmaster.activities;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import app.calllog.ContactsAdapter;
import app.contacts.SelectContactRefreshAction;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers a pick intent: lists the contacts (only those with a number when a phone is asked for)
 * and returns the tapped one's content URI (that of its shown number when a phone is asked for).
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
        final boolean phonesOnly = activity.pickingPhone();
        new ContactsHelper(activity).getContacts(false, new Function1<ArrayList<Contact>, Unit>() {
            @Override
            public Unit invoke(ArrayList<Contact> contacts) {
                final ArrayList<Contact> shown = new ArrayList<>();
                for (Contact contact : contacts) {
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

    public final void showContacts(ArrayList<Contact> contacts) {
        findViewById(R.id.select_contact_placeholder).setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        MyRecyclerView list = findViewById(R.id.select_contact_list);
        list.setAdapter(new ContactsAdapter(this, contacts, this, 0, list, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object item) {
                selectContact((Contact) item);
                return Unit.INSTANCE;
            }
        }));
    }

    /** Whether the caller asks for a phone number: its type, or that of its URI (Phone.CONTENT_URI). */
    private boolean pickingPhone() {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE.equals(getIntent().resolveType(this));
    }

    /** Returns the contact's URI to the caller and closes; a letter header's row returns nothing. */
    public final void selectContact(Contact contact) {
        if (contact.isSectionHeader) {
            return;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contact.contactId));
        if (pickingPhone()) {
            // A phone was asked for: the data row of the number the list shows, whose number the caller reads.
            try (Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID},
                    ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                    new String[]{String.valueOf(contact.id), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, contact.phoneNumbers.get(0).value}, null)) {
                if (cursor.moveToFirst()) {
                    uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, cursor.getLong(0));
                }
            }
        }
        setResult(RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        finish();
    }
}
