/*
 * Builds the contact editor and moves one Contact into its views. onCreate loads the contact named
 * by the "contact_id" extra or starts a blank one, and adds any phone number or e-mail address
 * carried by the launching intent. setupViews must run before fillContact, because fillContact
 * writes the first entry of each list into the row that setupViews inflated and puts later entries
 * into rows appended by the add*Field methods. The get*TypeId methods turn the shown type labels
 * back into ContactsContract type numbers. A picked photo returns through onActivityResult into
 * contact.photoUri.
 */
package com.bravelix.vpnmaster.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contacts.BaseContactActivity;
import app.contacts.ContactSourceTextLambda;
import app.contacts.AddressFieldClickListener;
import app.contacts.AddressTypeSetter;
import app.contacts.ImTypeSetter;
import app.contacts.EditorClickListener;
import app.contacts.PhoneFieldClickListener;
import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.contacts.ui.ActionClickListener;
import app.contacts.ui.ActionClickListener2;
import app.contacts.ui.ClickActionsFive;
import app.contacts.ui.ClickActionsFour;
import app.contacts.ui.ClickActionsTwo;
import app.contacts.ui.ContactClickListener;
import app.contacts.ui.DrawerClickListener;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.NavigationClickListener;
import app.contacts.ui.SettingsClickListener;
import app.model.AddressEntry;
import app.model.EmailEntry;
import app.model.EventEntry;
import app.model.ImEntry;
import app.model.OrganizationEntry;
import app.model.PhoneNumberEntry;

import com.bravelix.vpnmaster.R;
import com.bumptech.glide.Glide;
import com.simplemobiletools.commons.dialogs.RadioGroupDialog;
import com.simplemobiletools.commons.models.RadioItem;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Creates or edits a contact. Each field list is a holder whose first row has the base ids and
 * whose added rows the "_new" ids; ActionClickListener2 (case 3) reads them back and saves.
 */
public final class Activity_mycontact_Edit extends BaseContactActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * This is the request code for the image picker started in onPhotoClicked; onActivityResult
     * acts only on results that carry it.
     */
    public static final int PICK_PHOTO_CODE = 9;
    /** IM protocols by id (ContactsContract.CommonDataKinds.Im, named by getImLabel); -1 is custom. */
    public static final int IM_PROTOCOL_COUNT = 8;
    public boolean saving;
    /** The account the contact is saved to; "" is the phone. */
    public String accountName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TopBar.wrap(this, R.layout.activity_mycontact_edit, getString(R.string.edit), new DrawerClickListener(this, 1),
                new int[]{android.R.drawable.ic_menu_save}, new View.OnClickListener[]{new ContactClickListener(this, 3)}));
        // An id of 0, which is also the value when the extra is absent, means a new contact; any
        // other id is looked up through ContactsHelper.
        int id = getIntent().getIntExtra("contact_id", 0);
        contact = id != 0 ? new ContactsHelper(this).getContactWithId(id) : null;
        // Both a missing id and an id that no longer resolves fall back to a blank contact with
        // empty lists, so the adds below have lists to append to.
        if (contact == null) {
            contact = new Contact(false, 0, "", "", "", "", "", "", "", new ArrayList<PhoneNumberEntry>(), new ArrayList<EmailEntry>(), new ArrayList<AddressEntry>(), new ArrayList<EventEntry>(), "", 0, 0, "", null, "", new ArrayList<ContactGroup>(), new OrganizationEntry("", ""), new ArrayList<String>(), new ArrayList<ImEntry>(), "");
        }
        // A number or e-mail handed over (insert or edit) joins the new or the existing contact.
        String phone = getPhoneFromIntent(getIntent());
        // The handed-over number is also used as is for normalizedNumber and gets the mobile type;
        // it is added even if the contact already holds the same number.
        if (phone != null) {
            contact.phoneNumbers.add(new PhoneNumberEntry(phone, Phone.TYPE_MOBILE, "", phone));
        }
        String email = getMailtoAddress(getIntent());
        if (email != null) {
            contact.emails.add(new EmailEntry(email, Email.TYPE_HOME, ""));
        }
        // A null source counts as the phone's own storage, the "" account.
        accountName = contact.source == null ? "" : contact.source;
        // Order matters here: setupViews inflates the first row of each holder, and fillContact
        // writes into those rows by id, so run the other way round its lookups would find no
        // views.
        setupViews();
        fillContact();
    }

    /**
     * A save icon in the bar; in each holder a first row (item_edit_*, the base ids) and after it
     * a row that adds more (item_add_*, the "_new" ids).
     */
    private void setupViews() {
        findCachedViewById(R.id.contact_photo).setOnClickListener(new ActionClickListener(this, 1));
        findCachedViewById(R.id.contact_toggle_favorite).setOnClickListener(new ClickActionsFive(this, 1));
        findCachedViewById(R.id.contact_source).setOnClickListener(new EditorClickListener(this, 0));
        // The three arrays are parallel: index i pairs a holder with the layout of its first row
        // and with the listener of its add row, so all three must keep the same order and length.
        int[] holders = {R.id.contact_numbers_holder, R.id.contact_emails_holder, R.id.contact_addresses_holder, R.id.contact_ims_holder, R.id.contact_events_holder, R.id.contact_websites_holder};
        int[] rows = {R.layout.item_edit_phone_number, R.layout.item_edit_email, R.layout.item_edit_address, R.layout.item_edit_im, R.layout.item_edit_event, R.layout.item_edit_website};
        View.OnClickListener[] adders = {new NavigationClickListener(this, 3), new SettingsClickListener(this, 3), new AddressFieldClickListener(this, 0),
                new ClickActionsFour(this, 1), new ClickActionsTwo(this, 2), new MenuClickListener(this, 1)};
        for (int i = 0; i < holders.length; i++) {
            ViewGroup holder = (ViewGroup) findCachedViewById(holders[i]);
            View row = getLayoutInflater().inflate(rows[i], holder, false);
            holder.addView(row);
            // The base ids are passed here, so only the type views of this first row get pickers;
            // rows added later bind the "_new" ids in addRow.
            setupRow(row, R.id.contact_number_type, R.id.contact_email_type, R.id.contact_address_type, R.id.contact_im_type, R.id.contact_event_type, R.id.contact_event);
            TopBar.rowAfter(holder, "+ " + getString(R.string.add), adders[i]);
        }
    }

    /** Type pickers for a row, by whichever of the type ids the row holds. */
    private void setupRow(View row, int phoneType, int emailType, final int addressType, int imType, int eventType, int event) {
        View view;
        // Each lookup returns null when the row lacks that id, so one method serves all six row
        // kinds: a phone row binds only the phone picker, while an event row binds both the type
        // picker and the date picker.
        if ((view = row.findViewById(phoneType)) != null) {
            view.setOnClickListener(new PhoneFieldClickListener(this, 1));
        }
        if ((view = row.findViewById(addressType)) != null) {
            view.setOnClickListener(new AddressFieldClickListener(this, 1));
        }
        if ((view = row.findViewById(eventType)) != null) {
            view.setOnClickListener(new EditorClickListener(this, 1));
        }
        if ((view = row.findViewById(emailType)) != null) {
            final TextView emailView = (TextView) view;
            emailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<RadioItem> items = new ArrayList<>();
                    items.add(new RadioItem(1, getString(R.string.home), 1));
                    items.add(new RadioItem(2, getString(R.string.work), 2));
                    items.add(new RadioItem(3, getString(R.string.other), 3));
                    items.add(new RadioItem(0, getString(R.string.custom), 0));
                    // Ids 1, 2, 3 and 0 are Email's home, work, other and custom types. The
                    // checked item comes from the row's current label, so a label that is not one
                    // of the known ones checks Custom (0).
                    new RadioGroupDialog(Activity_mycontact_Edit.this, items, getEmailTypeId(emailView.getText().toString()), 0, new AddressTypeSetter(Activity_mycontact_Edit.this, emailView));
                }
            });
        }
        if ((view = row.findViewById(imType)) != null) {
            final TextView imView = (TextView) view;
            imView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<RadioItem> items = new ArrayList<>();
                    // Protocol ids 0 to IM_PROTOCOL_COUNT - 1 each take their label from
                    // getImLabel, and the custom item keeps -1, the id getImTypeId returns for any
                    // other label.
                    for (int i = 0; i < IM_PROTOCOL_COUNT; i++) {
                        items.add(new RadioItem(i, getImLabel(i, ""), i));
                    }
                    items.add(new RadioItem(-1, getString(R.string.custom), -1));
                    new RadioGroupDialog(Activity_mycontact_Edit.this, items, getImTypeId(imView.getText().toString()), 0, new ImTypeSetter(Activity_mycontact_Edit.this, imView));
                }
            });
        }
        if ((view = row.findViewById(event)) != null) {
            final TextView eventView = (TextView) view;
            eventView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens on today's date, whatever date the row currently shows.
                    Calendar now = Calendar.getInstance();
                    new DatePickerDialog(Activity_mycontact_Edit.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker picker, int year, int month, int day) {
                            // DatePicker months count from 0, hence month + 1. Month 0 becomes
                            // "01" and day 7 becomes "07"; both are zero-padded to two digits and
                            // the year to four.
                            String date = String.format("%04d-%02d-%02d", year, month + 1, day);
                            eventView.setText(date);
                            // The tag carries the same yyyy-MM-dd text, matching what fillContact
                            // puts on loaded event rows, so the stored form stays with the view
                            // apart from its shown text.
                            eventView.setTag(date);
                        }
                    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
        }
    }

    /**
     * Shows the contact: names, then each list (the first entry in the layout's row with the base
     * ids, the others in added rows with the "_new" ids), then the rest.
     */
    private void fillContact() {
        setText(R.id.contact_prefix, contact.prefix);
        setText(R.id.contact_first_name, contact.firstName);
        setText(R.id.contact_middle_name, contact.middleName);
        setText(R.id.contact_surname, contact.surname);
        setText(R.id.contact_suffix, contact.suffix);
        setText(R.id.contact_nickname, contact.nickname);
        setText(R.id.contact_notes, contact.notes);
        // ContactSourceTextLambda receives the name that is looked up for accountName.
        ContactScreenHelpers.loadSourceName(this, accountName, new ContactSourceTextLambda(this));
        // A null organization leaves both fields with the text they already have.
        if (contact.organization != null) {
            setText(R.id.contact_organization_company, contact.organization.company);
            setText(R.id.contact_organization_job_position, contact.organization.jobPosition);
        }
        ImageView favorite = (ImageView) findCachedViewById(R.id.contact_toggle_favorite);
        // The tag holds starred as an Integer; isFavorite reads it back and counts only the value
        // 1 as a favourite.
        favorite.setTag(contact.starred);
        favorite.setImageResource(contact.starred == 1 ? R.drawable.ic_star_on_vector : R.drawable.ic_star_off_vector);
        // A null or empty photoUri leaves whatever image the layout sets.
        if (contact.photoUri != null && !contact.photoUri.isEmpty()) {
            Glide.with(this).load(contact.photoUri).into((ImageView) findCachedViewById(R.id.contact_photo));
        }
        // These defaults are set first. findViewById returns the first match in the activity,
        // which is the first row of each holder, so the labels show in first rows that get no
        // entry, and the loops below overwrite the rows that do.
        setType(R.id.contact_number_type, getPhoneLabel(Phone.TYPE_MOBILE, ""));
        setType(R.id.contact_email_type, getAddressLabel(Email.TYPE_HOME, ""));
        setType(R.id.contact_address_type, getString(R.string.home));
        setType(R.id.contact_im_type, getImLabel(Im.PROTOCOL_SKYPE, ""));
        setType(R.id.contact_event_type, getString(getEventLabel(Event.TYPE_BIRTHDAY)));
        // R.id.contact_event is the date view of the first event row, so "unknown" shows there
        // until a date is filled in or picked.
        setType(R.id.contact_event, getString(R.string.unknown));
        // Entry 0 goes into the first row, found through its holder. Each later entry first
        // appends a row through addPhoneField, and the "_new" views of that fresh row are what
        // fillRow finds. Example: three numbers fill the first row plus two added rows.
        for (int i = 0; i < contact.phoneNumbers.size(); i++) {
            PhoneNumberEntry phone = contact.phoneNumbers.get(i);
            View row = i == 0 ? findCachedViewById(R.id.contact_numbers_holder) : addPhoneField();
            fillRow(row, i == 0 ? R.id.contact_number : R.id.contact_number_new, i == 0 ? R.id.contact_number_type : R.id.contact_number_type_new, phone.value, getPhoneLabel(phone.type, phone.label));
        }
        for (int i = 0; i < contact.emails.size(); i++) {
            EmailEntry email = contact.emails.get(i);
            View row = i == 0 ? findCachedViewById(R.id.contact_emails_holder) : addEmailField();
            fillRow(row, i == 0 ? R.id.contact_email : R.id.contact_email_new, i == 0 ? R.id.contact_email_type : R.id.contact_email_type_new, email.value, getAddressLabel(email.type, email.label));
        }
        for (int i = 0; i < contact.addresses.size(); i++) {
            AddressEntry address = contact.addresses.get(i);
            View row = i == 0 ? findCachedViewById(R.id.contact_addresses_holder) : addAddressField();
            fillRow(row, i == 0 ? R.id.contact_address : R.id.contact_address_new, i == 0 ? R.id.contact_address_type : R.id.contact_address_type_new, address.value, getAddressLabel(address.type, address.label));
        }
        for (int i = 0; i < contact.ims.size(); i++) {
            ImEntry im = contact.ims.get(i);
            View row = i == 0 ? findCachedViewById(R.id.contact_ims_holder) : addImField();
            fillRow(row, i == 0 ? R.id.contact_im : R.id.contact_im_new, i == 0 ? R.id.contact_im_type : R.id.contact_im_type_new, im.value, getImLabel(im.type, im.label));
        }
        for (int i = 0; i < contact.events.size(); i++) {
            EventEntry event = contact.events.get(i);
            View row = i == 0 ? findCachedViewById(R.id.contact_events_holder) : addEventField();
            fillRow(row, i == 0 ? R.id.contact_event : R.id.contact_event_new, i == 0 ? R.id.contact_event_type : R.id.contact_event_type_new, event.value, getString(getEventLabel(event.type)));
            // Loaded events also get their stored date as the tag, just as a picked date does in
            // setupRow.
            row.findViewById(i == 0 ? R.id.contact_event : R.id.contact_event_new).setTag(event.value);
        }
        // Website rows have no type view, so only the address text is set.
        for (int i = 0; i < contact.websites.size(); i++) {
            View row = i == 0 ? findCachedViewById(R.id.contact_websites_holder) : addWebsiteField();
            ((TextView) row.findViewById(i == 0 ? R.id.contact_website : R.id.contact_website_new)).setText(contact.websites.get(i));
        }
    }

    private void setText(int id, String text) {
        ((TextView) findCachedViewById(id)).setText(text == null ? "" : text);
    }

    private void setType(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * This searches the given row, not the activity, so a "_new" id resolves inside that one added
     * row even when several rows share the id.
     */
    private void fillRow(View row, int valueId, int typeId, String value, String type) {
        ((TextView) row.findViewById(valueId)).setText(value);
        ((TextView) row.findViewById(typeId)).setText(type);
    }

    /** Appends a row of the given layout to a holder and binds its pickers. */
    private View addRow(int holderId, int layoutId) {
        // Every added row reuses the same "_new" ids, and rows are told apart only by their own
        // view, so any lookup must stay scoped to the returned row.
        ViewGroup holder = (ViewGroup) findCachedViewById(holderId);
        View row = getLayoutInflater().inflate(layoutId, holder, false);
        holder.addView(row);
        // Passing the "_new" type ids binds pickers on the appended row only, leaving the first
        // row's pickers as they are.
        setupRow(row, R.id.contact_number_type_new, R.id.contact_email_type_new, R.id.contact_address_type_new, R.id.contact_im_type_new, R.id.contact_event_type_new, R.id.contact_event_new);
        return row;
    }

    public final View addPhoneField() {
        // A new phone row starts labelled mobile, the same default that fillContact gives the
        // first row.
        View row = addRow(R.id.contact_numbers_holder, R.layout.item_add_phone_number);
        ((TextView) row.findViewById(R.id.contact_number_type_new)).setText(getPhoneLabel(Phone.TYPE_MOBILE, ""));
        return row;
    }

    public final View addAddressField() {
        // A new address row starts labelled home, the same default that fillContact gives the
        // first row.
        View row = addRow(R.id.contact_addresses_holder, R.layout.item_add_address);
        ((TextView) row.findViewById(R.id.contact_address_type_new)).setText(getString(R.string.home));
        return row;
    }

    public final void onAddPhoneClicked() {
        addPhoneField();
    }

    public final View addEmailField() {
        View row = addRow(R.id.contact_emails_holder, R.layout.item_add_email);
        ((TextView) row.findViewById(R.id.contact_email_type_new)).setText(getAddressLabel(Email.TYPE_HOME, ""));
        return row;
    }

    /** Adds an IM row. */
    public final View addImField() {
        // A new IM row starts on the Skype protocol label, the same default as the first row.
        View row = addRow(R.id.contact_ims_holder, R.layout.item_add_im);
        ((TextView) row.findViewById(R.id.contact_im_type_new)).setText(getImLabel(Im.PROTOCOL_SKYPE, ""));
        return row;
    }

    /** Adds an event row. */
    public final View addEventField() {
        // A new event row starts as a birthday with an "unknown" date until one is picked.
        View row = addRow(R.id.contact_events_holder, R.layout.item_add_event);
        ((TextView) row.findViewById(R.id.contact_event_type_new)).setText(getString(getEventLabel(Event.TYPE_BIRTHDAY)));
        ((TextView) row.findViewById(R.id.contact_event_new)).setText(getString(R.string.unknown));
        return row;
    }

    /** Adds a website row. */
    public final View addWebsiteField() {
        return addRow(R.id.contact_websites_holder, R.layout.item_add_website);
    }

    public final void onSaveClicked() {
        // Null is passed as the clicked view, so saving can be started without a button view.
        new ActionClickListener2(this, 3).onClick(null);
    }

    public final void onPhotoClicked() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each condition covers a different way the picker can return nothing: another request
        // code, a cancel, no intent or no URI.
        if (requestCode == PICK_PHOTO_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Only the URI string is kept on the contact; Glide loads the image itself for
            // display.
            contact.photoUri = uri.toString();
            Glide.with(this).load(uri).into((ImageView) findCachedViewById(R.id.contact_photo));
        }
    }

    /** The star's tag holds the shown state: 1 favourite, 0 not. */
    public final boolean isFavorite() {
        // Comparing against Integer 1 instead of unboxing the tag means a null or non-Integer tag
        // does not throw and simply reads as not favourite.
        return Integer.valueOf(1).equals(findCachedViewById(R.id.contact_toggle_favorite).getTag());
    }

    // E-mail and address types use the pickers' ids (and BaseContactActivity's labels):
    // home 1, work 2, other 3, mobile 4.
    private int typeId(String text) {
        // Labels are compared with the app's current strings and need an exact match; for example
        // "work" gives 2, and any other text, a custom label included, gives 0.
        if (text.equals(getString(R.string.home))) {
            return 1;
        } else if (text.equals(getString(R.string.work))) {
            return 2;
        } else if (text.equals(getString(R.string.other))) {
            return 3;
        } else if (text.equals(getString(R.string.mobile))) {
            return 4;
        }
        return 0;
    }

    /** The phone type numbers: home 1, mobile 2, work 3, other 7; 0 (custom) for another label. */
    public final int getPhoneTypeId(String text) {
        // typeId's result serves as the index: home 1 gives TYPE_HOME, work 2 TYPE_WORK, other 3
        // TYPE_OTHER, mobile 4 TYPE_MOBILE and unknown 0 TYPE_CUSTOM, so the array order must
        // follow typeId's numbers.
        int[] phoneTypes = {Phone.TYPE_CUSTOM, Phone.TYPE_HOME, Phone.TYPE_WORK, Phone.TYPE_OTHER, Phone.TYPE_MOBILE};
        return phoneTypes[typeId(text)];
    }

    public final int getEmailTypeId(String text) {
        return typeId(text);
    }

    public final int getAddressTypeId(String text) {
        // Postal addresses have no mobile type, so a mobile label becomes custom (0) rather than
        // 4.
        return text.equals(getString(R.string.mobile)) ? 0 : typeId(text);
    }

    /** -1 (custom) for a label that is not a known protocol. */
    public final int getImTypeId(String text) {
        // Labels are checked in protocol order, and the first protocol whose label equals the text
        // wins.
        for (int i = 0; i < IM_PROTOCOL_COUNT; i++) {
            if (text.equals(getImLabel(i, ""))) {
                return i;
            }
        }
        return -1;
    }

    /** Anniversary 1, other 2, birthday 3 (the event picker's ids). */
    public final int getEventTypeId(String text) {
        // Any label that is neither anniversary nor birthday, a custom one included, falls through
        // to TYPE_OTHER.
        if (text.equals(getString(R.string.anniversary))) {
            return Event.TYPE_ANNIVERSARY;
        }
        return text.equals(getString(R.string.birthday)) ? Event.TYPE_BIRTHDAY : Event.TYPE_OTHER;
    }
}
