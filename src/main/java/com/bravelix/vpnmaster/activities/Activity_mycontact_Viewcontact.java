/*
 * Shows a single contact by loading the whole contact list and picking the entry whose id came in
 * the intent. onCreate builds the star, photo, name, action buttons and eight field holders once,
 * and each resume posts a task to the main thread. reloadContact fetches the list, prepareUpdate
 * selects the entry into the inherited contact field and its two copies, and openContact hands the
 * display step to the UI thread. refreshViews clears and refills every holder, so it can run any
 * number of times; it closes the screen when the contact is missing or being deleted.
 */
package com.bravelix.vpnmaster.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.contacts.BaseContactActivity;
import app.contacts.ContactActionClickListener;
import app.contacts.CallNumberAction;
import app.contacts.PhoneNumberTypeComparator;
import app.contacts.FavoriteToggleAction;
import app.contacts.ContactListCallback;
import app.contacts.EmailTypeComparator;
import app.contacts.OpenLinkLambda;
import app.contacts.ImTypeComparator;
import app.contacts.SendSmsClickListener;
import app.contacts.DeferredTask;
import app.contacts.ValueLongClickListener;
import app.contacts.CallNumberClickListener;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.contacts.ui.ClickActionsTwo;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.ContactClickListener;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.SettingsClickListener;
import app.database.wrapper.ObserverRunnable;
import app.model.AddressEntry;
import app.model.EmailEntry;
import app.model.EventEntry;
import app.model.ImEntry;
import app.model.PhoneNumberEntry;

import com.bravelix.vpnmaster.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows one contact: photo, name, star, numbers, e-mails, addresses, IMs, events, notes, company and
 * its sources, with call, e-mail, edit and delete actions. Every resume loads it again.
 */
public final class Activity_mycontact_Viewcontact extends BaseContactActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int VIEW_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int defaultMode = 0;
    /**
     * Taken from the contact_id extra; 0 when the extra is missing.
     */
    public int contactId;
    /** Every contact, as last loaded; the shown one is picked from it by id. */
    public ArrayList<Contact> loadedItems = new ArrayList<>();
    /**
     * Both are set to the same entry as the inherited contact field by prepareUpdate;
     * toggleFavorite changes currentContact's starred flag.
     */
    public Contact shownContact;
    public Contact currentContact;
    /**
     * While true, refreshViews closes the screen instead of drawing.
     */
    public boolean isDeleting;
    public ImageView photoView;
    public ImageView starView;
    public TextView nameView;
    /** Numbers, e-mails, addresses, IMs, events, websites, notes and company, groups. */
    public final LinearLayout[] holders = new LinearLayout[8];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Toolbar icons: delete first, then edit, each paired with the listener at the same
        // position.
        View root = TopBar.wrap(this, R.layout.activity_mycontact_viewcontact, "", new ClickActionsTwo(this, 3),
                new int[]{android.R.drawable.ic_menu_delete, android.R.drawable.ic_menu_edit}, new View.OnClickListener[]{new ContactClickListener(this, 6), new SettingsClickListener(this, 6)});
        setContentView(root);
        contactId = getIntent().getIntExtra("contact_id", 0);
        // 48 dp in pixels; at density 2.0 this is 96 px, and the photo gets twice that, 192 px
        // square.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        starView = new ImageView(this);
        starView.setScaleType(ImageView.ScaleType.CENTER);
        starView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });
        // The star sits at the end of the toolbar, sized like the action icons.
        TopBar.toolbar(root).addView(starView, new Toolbar.LayoutParams(size, size, Gravity.END));
        // Above the sources: photo, name, call and e-mail buttons, then one holder per field.
        LinearLayout details = (LinearLayout) findCachedViewById(R.id.contact_sources_holder).getParent();
        photoView = new ImageView(this);
        details.addView(photoView, 0, new LinearLayout.LayoutParams(size * 2, size * 2));
        nameView = new TextView(this);
        nameView.setTextSize(24);
        details.addView(nameView, 1);
        LinearLayout actions = new LinearLayout(this);
        actions.addView(icon(android.R.drawable.sym_action_call, new MenuClickListener(this, 4)), size, size);
        actions.addView(icon(android.R.drawable.sym_action_email, new ClickHandler(this, 3)), size, size);
        details.addView(actions, 2);
        // Holders go at indices 3 to 10 in array order, and refreshViews relies on that order: 0
        // numbers, 1 e-mails and so on up to 7 groups, with notes and company sharing 6.
        for (int i = 0; i < holders.length; i++) {
            holders[i] = new LinearLayout(this);
            holders[i].setOrientation(LinearLayout.VERTICAL);
            details.addView(holders[i], 3 + i);
        }
    }

    private ImageView icon(int drawable, View.OnClickListener listener) {
        ImageView icon = new ImageView(this);
        icon.setImageResource(drawable);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setOnClickListener(listener);
        return icon;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handler.post queues the task on the main thread, so it runs after onResume returns.
        new Handler(Looper.getMainLooper()).post(new ObserverRunnable(this, 1));
    }

    /** Loads every contact in the background; ContactListCallback then shows the one with contactId. */
    public final void reloadContact() {
        new ContactsHelper(this).getContacts(false, new ContactListCallback(this));
    }

    /** Takes the shown contact out of the loaded ones. */
    public static void prepareUpdate(Activity_mycontact_Viewcontact activity) {
        // Cleared first so an id that is no longer loaded leaves null, which makes refreshViews
        // close the screen. The loop does not stop early, so with duplicate ids the last match
        // wins.
        activity.contact = null;
        for (Contact item : activity.loadedItems) {
            if (item.id == activity.contactId) {
                activity.contact = item;
            }
        }
        activity.shownContact = activity.contact;
        activity.currentContact = activity.contact;
    }

    /** Shows the contact on the main thread. */
    public static void openContact(Activity_mycontact_Viewcontact activity) {
        // runOnUiThread runs the task at once when called on the main thread and queues it
        // otherwise.
        activity.runOnUiThread(new DeferredTask(activity, 0));
    }

    /** Shows the loaded contact; once it is gone (deleted, here or elsewhere) the screen closes. */
    public final void refreshViews() {
        Contact shown = contact;
        // A contact gone from the list, or a delete in progress, ends the screen.
        if (shown == null || isDeleting) {
            finish();
            return;
        }
        nameView.setText(shown.getNameToDisplay());
        // A null or empty photo URI shows the placeholder image instead of loading.
        if (shown.photoUri != null && !shown.photoUri.isEmpty()) {
            Glide.with(this).load(shown.photoUri).into(photoView);
        } else {
            photoView.setImageResource(R.drawable.ic_userperson);
        }
        starView.setImageResource(shown.starred == 1 ? R.drawable.ic_star_on_vector : R.drawable.ic_star_off_vector);
        // Each holder is emptied before it is refilled, so repeated resumes never stack duplicate
        // rows.
        ViewGroup numbers = clear(holders[0]);
        // Sorts the contact's own list in place.
        Collections.sort(shown.phoneNumbers, new PhoneNumberTypeComparator<PhoneNumberEntry>());
        for (PhoneNumberEntry phone : shown.phoneNumbers) {
            View row = addRow(numbers, phone.value, getPhoneLabel(phone.type, phone.label));
            row.setOnClickListener(new CallNumberClickListener(this, phone));
            // The row tap and its action button get separate listeners; the button is visible only
            // in the numbers holder.
            row.findViewById(R.id.contact_field_action).setOnClickListener(new SendSmsClickListener(this, phone));
            row.setOnLongClickListener(new ValueLongClickListener(this, phone.value));
        }
        ViewGroup emails = clear(holders[1]);
        Collections.sort(shown.emails, new EmailTypeComparator<EmailEntry>());
        for (EmailEntry email : shown.emails) {
            // Types of 0 or below all become 0 before labelling; for example, -1 is labelled as 0.
            View row = addRow(emails, email.value, getAddressLabel(email.type <= 0 ? 0 : email.type, email.label));
            row.setOnClickListener(new ContactActionClickListener(this, email, 0));
            row.setOnLongClickListener(new ValueLongClickListener(this, email.value));
        }
        ViewGroup addresses = clear(holders[2]);
        // Addresses and events keep their stored order; only numbers, e-mails and IMs are sorted.
        for (AddressEntry address : shown.addresses) {
            addRow(addresses, address.value, getAddressLabel(address.type, address.label)).setOnLongClickListener(new ValueLongClickListener(this, address.value));
        }
        ViewGroup ims = clear(holders[3]);
        Collections.sort(shown.ims, new ImTypeComparator<ImEntry>());
        for (ImEntry im : shown.ims) {
            addRow(ims, im.value, getImLabel(im.type, im.label)).setOnLongClickListener(new ValueLongClickListener(this, im.value));
        }
        ViewGroup events = clear(holders[4]);
        for (EventEntry event : shown.events) {
            // getEventLabel yields a string resource id, resolved here to text.
            addRow(events, event.value, getString(getEventLabel(event.type)));
        }
        ViewGroup websites = clear(holders[5]);
        for (final String website : shown.websites) {
            addRow(websites, website, "").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(website);
                }
            });
        }
        ViewGroup notes = clear(holders[6]);
        if (shown.notes != null && !shown.notes.isEmpty()) {
            addRow(notes, shown.notes, "");
        }
        if (shown.organization != null && !shown.organization.company.isEmpty()) {
            // The company goes into the notes holder, with the job position as its type text.
            addRow(notes, shown.organization.company, shown.organization.jobPosition);
        }
        ViewGroup groups = clear(holders[7]);
        for (ContactGroup group : shown.groups) {
            addRow(groups, group.title, "");
        }
        ViewGroup sources = clear((ViewGroup) findCachedViewById(R.id.contact_sources_holder));
        // Other loaded entries with the same display name but another id count as further sources.
        // Example: entries 3 and 7 share a display name; viewing 3 lists 7's source first and then
        // 3's own.
        for (Contact item : loadedItems) {
            if (item.id != shown.id && item.getNameToDisplay().equals(shown.getNameToDisplay())) {
                addRow(sources, item.source, "");
            }
        }
        // The shown contact's own source comes last; a null or empty source reads as Phone.
        addRow(sources, shown.source == null || shown.source.isEmpty() ? "Phone" : shown.source, "");
    }

    private ViewGroup clear(ViewGroup holder) {
        holder.removeAllViews();
        return holder;
    }

    private View addRow(ViewGroup holder, String value, String type) {
        // With attachToRoot false the holder's layout params still apply, and the row is added by
        // hand below.
        View row = getLayoutInflater().inflate(R.layout.item_view_contact_field, holder, false);
        ((TextView) row.findViewById(R.id.contact_field_value)).setText(value);
        ((TextView) row.findViewById(R.id.contact_field_type)).setText(type);
        // The action button appears only in the numbers holder.
        row.findViewById(R.id.contact_field_action).setVisibility(holder == holders[0] ? View.VISIBLE : View.GONE);
        holder.addView(row);
        return row;
    }

    /** Adds or removes the contact from the favourites and shows the new state. */
    public final void toggleFavorite() {
        // Nothing happens before a contact has been loaded.
        if (currentContact == null) {
            return;
        }
        boolean favorite = currentContact.starred == 1;
        // The action gets the new state: 1 to star, 0 to unstar.
        new FavoriteToggleAction(this, favorite ? 0 : 1, starView).invoke();
        // The local flag and icon change at once, without waiting for a reload; for example,
        // starred 1 becomes 0 and the off icon is shown.
        currentContact.starred = favorite ? 0 : 1;
        starView.setImageResource(favorite ? R.drawable.ic_star_off_vector : R.drawable.ic_star_on_vector);
    }

    public final void onEditClicked() {
        Intent intent = new Intent(this, Activity_mycontact_Edit.class);
        // This screen stays open, so the reload on resume shows the edits.
        intent.putExtra("contact_id", contactId);
        startActivity(intent);
    }

    /** A number: call it. */
    public final void callNumber(Object value) {
        // The first entry whose value equals the given one is called; if none matches, nothing
        // happens.
        for (PhoneNumberEntry phone : contact.phoneNumbers) {
            if (phone.value.equals(value)) {
                new CallNumberAction(this, phone).invoke();
                return;
            }
        }
    }

    /** A number: write it a message. */
    public final void messageNumber(Object value) {
        // The value is appended as is to an sms: URI for ACTION_SENDTO, which targets messaging
        // apps.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + value)));
    }

    /** A website: open it. */
    public final void openUrl(Object value) {
        String url = String.valueOf(value);
        new OpenLinkLambda(this).invoke(url.startsWith("http") ? url : "http://" + url);
    }
}
