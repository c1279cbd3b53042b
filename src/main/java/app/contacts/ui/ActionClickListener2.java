/*
 * Dispatches a click to one of seven screen actions, chosen by the action code the listener was
 * built with, and applies it to the object built with it. Each case casts target to the activity
 * type it expects, so a mismatched pair fails with a ClassCastException when the click arrives,
 * not when the listener is made. Codes 0 and 1 leave a screen and 2 moves past or requests
 * permissions. Code 3 copies the whole edit form into the activity's Contact and hands it to
 * SaveContactTask, 4 opens settings, 5 shows a font size picker, and every other code opens a
 * primary color picker. The listener keeps no state beyond the pair it was built with.
 */
package app.contacts.ui;

import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.AdManager;
import app.ads.overlay.NullChecks;
import app.callbacks.PrimaryColorCallback;
import app.contacts.FontSizeSaver;
import app.contacts.SaveContactTask;
import com.simplemobiletools.commons.dialogs.RadioGroupDialog;
import com.simplemobiletools.commons.dialogs.LineColorPickerDialog;
import com.simplemobiletools.commons.models.RadioItem;
import app.model.AddressEntry;
import app.contacts.models.Contact;
import app.model.EmailEntry;
import app.model.EventEntry;
import app.model.ImEntry;
import app.model.OrganizationEntry;
import app.model.PhoneNumberEntry;
import androidx.core.app.ActivityCompat;
import app.helpers.BackgroundTasks;
import app.contacts.helpers.ContactScreenHelpers;
import kotlin.text.StringsKt;
import com.simplemobiletools.commons.extensions.TextViewKt;
import com.simplemobiletools.commons.extensions.EditTextKt;
import kotlin.collections.CollectionsKt;
import app.view.SessionUtils;

import com.bravelix.vpnmaster.Favourites_Activity;
import com.bravelix.vpnmaster.NewCallActivity;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_IntroScreen;
import com.bravelix.vpnmaster.activities.Activity_PermissionScreen;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.simplemobiletools.commons.activities.CustomizationActivity;
import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Activity the chosen action works on; its runtime type must match the branch that action
     * selects, since each branch casts it without an instanceof check.
     */
    public final Object target;

    /**
     * Selects the branch in onClick: 0 to 5 each have a branch of their own, and every other
     * value, negative ones included, falls to the color picker branch.
     */
    public final int action;

    @Override
    public final void onClick(View it) {
        switch (action) {

            case 0: {

                Favourites_Activity favouritesActivity = (Favourites_Activity) target;
                NullChecks.checkParameterIsNotNull(favouritesActivity, "this$0");

                favouritesActivity.onBackPressed();
                break;
            }

            case 1: {

                NewCallActivity newCallActivity = (NewCallActivity) target;
                NullChecks.checkParameterIsNotNull(newCallActivity, "this$0");
                // finishAffinity closes this activity and the activities beneath it in the same
                // task that share its affinity, not just this one screen.
                newCallActivity.finishAffinity();

                break;
            }

            case 2: {

                Activity_IntroScreen introScreen = (Activity_IntroScreen) target;
                NullChecks.checkParameterIsNotNull(introScreen, "this$0");
                // With every permission already granted, the intro starts the permission screen
                // and finishes itself, so pressing back there does not return to the intro.
                if (introScreen.hasAllPermissions()) {
                    introScreen.startActivity(new Intent(introScreen, Activity_PermissionScreen.class));
                    introScreen.finish();
                } else {
                    String[] array = new String[] {
                            "android.permission.READ_CONTACTS",
                            "android.permission.CALL_PHONE",
                            "android.permission.READ_PHONE_STATE"
                    };
                    // The outcome arrives in the activity's permission result callback under
                    // request code 123; this handler does not wait for it and does nothing more on
                    // this tap.
                    ActivityCompat.requestPermissions(introScreen, array, 123);
                }

                break;
            }

            case 3: {

                Activity_mycontact_Edit mycontact_Edit = (Activity_mycontact_Edit) target;
                NullChecks.checkParameterIsNotNull(mycontact_Edit, "this$0");
                // Taps are ignored while saving is true; this case sets it just before the task is
                // queued, and nothing in this listener resets it.
                if (!mycontact_Edit.saving) {
                    String accountName;
                    String str;
                    // contact is the activity's own object, not a copy, so every assignment below
                    // changes the activity's contact directly before any save has happened.
                    Contact contact = mycontact_Edit.contact;
                    NullChecks.checkNotNull(contact);

                    // The contact's account name is captured before the form replaces it with the
                    // activity's chosen account further down. SaveContactTask thus gets the old
                    // account as a separate argument and the new one inside the contact.
                    accountName = contact.accountName;

                    // Name fields are read by id through the activity's view cache and written
                    // straight onto the contact, some through setters and some as plain fields.
                    EditText contact_prefix = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_prefix);
                    NullChecks.checkNotNullExpressionValue(contact_prefix, "contact_prefix");
                    String prefix = EditTextKt.getValue(contact_prefix);
                    NullChecks.checkParameterIsNotNull(prefix, "<set-?>");
                    contact.prefix = prefix;
                    EditText contact_first_name = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_first_name);
                    NullChecks.checkNotNullExpressionValue(contact_first_name, "contact_first_name");
                    contact.setFirstName(EditTextKt.getValue(contact_first_name));
                    EditText contact_middle_name = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_middle_name);
                    NullChecks.checkNotNullExpressionValue(contact_middle_name, "contact_middle_name");
                    str = EditTextKt.getValue(contact_middle_name);
                    NullChecks.checkParameterIsNotNull(str, "<set-?>");
                    contact.middleName = str;
                    EditText contact_surname = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_surname);
                    NullChecks.checkNotNullExpressionValue(contact_surname, "contact_surname");
                    str = EditTextKt.getValue(contact_surname);
                    NullChecks.checkParameterIsNotNull(str, "<set-?>");
                    contact.surname = str;
                    EditText contact_suffix = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_suffix);
                    NullChecks.checkNotNullExpressionValue(contact_suffix, "contact_suffix");
                    str = EditTextKt.getValue(contact_suffix);
                    NullChecks.checkParameterIsNotNull(str, "<set-?>");
                    contact.suffix = str;
                    EditText contact_nickname = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_nickname);
                    NullChecks.checkNotNullExpressionValue(contact_nickname, "contact_nickname");
                    contact.setNickname(EditTextKt.getValue(contact_nickname));
                    str = mycontact_Edit.accountName;
                    NullChecks.checkParameterIsNotNull(str, "<set-?>");
                    contact.accountName = str;

                    // The first row of each holder uses the original views, later rows the added "_new" views
                    ArrayList<PhoneNumberEntry> numbers = new ArrayList<>();
                    // Each repeated section is rebuilt from its holder's children. A holder with
                    // no children gives an empty list that still replaces whatever list the
                    // contact held, so removing every row clears that section on save.
                    int numberCount = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_numbers_holder)).getChildCount();
                    System.out.println("print:::::::::::::" + numberCount);
                    for (int row = 0; row < numberCount; row++) {
                        // Reset for every row, so a custom label from one row never carries into
                        // the next.
                        String customType = "";
                        System.out.println("print:::::::::::::pos" + row);
                        // The holder is looked up again on every pass rather than held in a local,
                        // so each row is read from the view's current child at that index.
                        View numberHolder = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_numbers_holder)).getChildAt(row);
                        // Phone rows accept a missing child or field: each lookup falls back to an
                        // empty string, so such a row just yields no entry instead of stopping the
                        // save.
                        if (row == 0) {
                            EditText editText;
                            String numberValue;
                            if (numberHolder == null
                                    || (editText = (EditText) numberHolder.findViewById(R.id.contact_number)) == null
                                    || (numberValue = EditTextKt.getValue(editText)) == null) {
                                numberValue = "";
                            }
                            MyTextView typeView;
                            String typeValue;
                            if (numberHolder == null
                                    || (typeView = (MyTextView) numberHolder.findViewById(R.id.contact_number_type)) == null
                                    || (typeValue = TextViewKt.getValue(typeView)) == null) {
                                typeValue = "";
                            }
                            // A type id of 0 is taken to mean a custom label, so the label text
                            // itself is stored as customType. For any other id customType stays
                            // empty.
                            int typeId = mycontact_Edit.getPhoneTypeId(typeValue);
                            if (typeId == 0 && numberHolder != null) {
                                MyTextView customTypeView = (MyTextView) numberHolder.findViewById(R.id.contact_number_type);
                                if (customTypeView != null) {
                                    String label = TextViewKt.getValue(customTypeView);
                                    if (label != null) {
                                        customType = label;
                                    }
                                }
                            }
                            // Rows with an empty number are dropped. A kept row stores the typed
                            // text and PhoneNumberUtils.normalizeNumber of it, which drops
                            // formatting characters, e.g. "(555) 123-4567" becomes "5551234567".
                            if (numberValue.length() > 0) {
                                String normalizedNumber = PhoneNumberUtils.normalizeNumber(numberValue);
                                numbers.add(new PhoneNumberEntry(numberValue, typeId, customType, normalizedNumber));
                            }
                        } else {
                            EditText editText;
                            String numberValue;
                            if (numberHolder == null
                                    || (editText = (EditText) numberHolder.findViewById(R.id.contact_number_new)) == null
                                    || (numberValue = EditTextKt.getValue(editText)) == null) {
                                numberValue = "";
                            }
                            MyTextView typeView;
                            String typeValue;
                            if (numberHolder == null
                                    || (typeView = (MyTextView) numberHolder.findViewById(R.id.contact_number_type_new)) == null
                                    || (typeValue = TextViewKt.getValue(typeView)) == null) {
                                typeValue = "";
                            }
                            // Added rows apply the same rule: id 0 keeps the label from
                            // contact_number_type_new as custom text, any other id leaves it
                            // empty.
                            int typeId = mycontact_Edit.getPhoneTypeId(typeValue);
                            if (typeId == 0 && numberHolder != null) {
                                MyTextView customTypeView = (MyTextView) numberHolder.findViewById(R.id.contact_number_type_new);
                                if (customTypeView != null) {
                                    String label = TextViewKt.getValue(customTypeView);
                                    if (label != null) {
                                        customType = label;
                                    }
                                }
                            }
                            if (numberValue.length() > 0) {
                                String normalizedNumber = PhoneNumberUtils.normalizeNumber(numberValue);
                                numbers.add(new PhoneNumberEntry(numberValue, typeId, customType, normalizedNumber));
                            }
                        }
                    }
                    contact.phoneNumbers = numbers;

                    ArrayList<EmailEntry> emails = new ArrayList<>();
                    int emailCount = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_emails_holder)).getChildCount();
                    // Email, address, IM, event and website rows look up their views with no
                    // empty-string fallback, unlike phone rows, and pass each result to NullChecks
                    // instead.
                    for (int row = 0; row < emailCount; row++) {
                        if (row == 0) {
                            View emailHolder = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_emails_holder)).getChildAt(row);

                            EditText contact_email = (EditText) emailHolder.findViewById(R.id.contact_email);
                            NullChecks.checkNotNullExpressionValue(contact_email, "emailHolder.contact_email");
                            String emailValue = EditTextKt.getValue(contact_email);
                            MyTextView typeView = (MyTextView) emailHolder.findViewById(R.id.contact_email_type);
                            NullChecks.checkNotNullExpressionValue(typeView, "emailHolder.contact_email_type");
                            // As with phones, id 0 marks a custom label: its text becomes the
                            // third EmailEntry argument, otherwise that argument is "".
                            int typeId = mycontact_Edit.getEmailTypeId(TextViewKt.getValue(typeView));
                            if (typeId == 0) {
                                MyTextView contact_email_type = (MyTextView) emailHolder.findViewById(R.id.contact_email_type);
                                NullChecks.checkNotNullExpressionValue(contact_email_type, "emailHolder.contact_email_type");
                                str = TextViewKt.getValue(contact_email_type);
                            } else {
                                str = "";
                            }
                            // An empty address is skipped, so a blank row adds nothing even when a
                            // type was chosen.
                            if (emailValue.length() > 0) {
                                emails.add(new EmailEntry(emailValue, typeId, str));
                            }
                        } else {
                            // Rows after the first read the _new view ids, with the same id 0
                            // custom-label rule and empty-value skip as the first row.
                            View emailHolder = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_emails_holder)).getChildAt(row);

                            EditText contact_email_new = (EditText) emailHolder.findViewById(R.id.contact_email_new);
                            NullChecks.checkNotNullExpressionValue(contact_email_new, "emailHolder.contact_email_new");
                            String emailValue = EditTextKt.getValue(contact_email_new);
                            MyTextView typeView = (MyTextView) emailHolder.findViewById(R.id.contact_email_type_new);
                            NullChecks.checkNotNullExpressionValue(typeView, "emailHolder.contact_email_type_new");
                            int typeId = mycontact_Edit.getEmailTypeId(TextViewKt.getValue(typeView));
                            if (typeId == 0) {
                                MyTextView contact_email_type_new = (MyTextView) emailHolder.findViewById(R.id.contact_email_type_new);
                                NullChecks.checkNotNullExpressionValue(contact_email_type_new, "emailHolder.contact_email_type_new");
                                str = TextViewKt.getValue(contact_email_type_new);
                            } else {
                                str = "";
                            }
                            if (emailValue.length() > 0) {
                                emails.add(new EmailEntry(emailValue, typeId, str));
                            }
                        }
                    }
                    contact.emails = emails;

                    ArrayList<AddressEntry> addresses = new ArrayList<>();
                    // Addresses follow the email pattern: id 0 keeps the type label as custom
                    // text, any other id stores "", and empty rows are skipped.
                    int addressCount = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_addresses_holder)).getChildCount();
                    for (int row = 0; row < addressCount; row++) {
                        if (row == 0) {
                            View addressHolder = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_addresses_holder)).getChildAt(row);

                            EditText contact_address = (EditText) addressHolder.findViewById(R.id.contact_address);
                            NullChecks.checkNotNullExpressionValue(contact_address, "addressHolder.contact_address");
                            String addressValue = EditTextKt.getValue(contact_address);
                            MyTextView typeView = (MyTextView) addressHolder.findViewById(R.id.contact_address_type);
                            NullChecks.checkNotNullExpressionValue(typeView, "addressHolder.contact_address_type");
                            // str is shared with the name and email steps above; it is overwritten
                            // on every row here, so no earlier value leaks into an AddressEntry.
                            int typeId = mycontact_Edit.getAddressTypeId(TextViewKt.getValue(typeView));
                            if (typeId == 0) {
                                MyTextView contact_address_type = (MyTextView) addressHolder.findViewById(R.id.contact_address_type);
                                NullChecks.checkNotNullExpressionValue(contact_address_type, "addressHolder.contact_address_type");
                                str = TextViewKt.getValue(contact_address_type);
                            } else {
                                str = "";
                            }
                            if (addressValue.length() > 0) {
                                addresses.add(new AddressEntry(addressValue, typeId, str));
                            }
                        } else {
                            View addressHolder = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_addresses_holder)).getChildAt(row);

                            EditText contact_address_new = (EditText) addressHolder.findViewById(R.id.contact_address_new);
                            NullChecks.checkNotNullExpressionValue(contact_address_new, "addressHolder.contact_address_new");
                            String addressValue = EditTextKt.getValue(contact_address_new);
                            MyTextView typeView = (MyTextView) addressHolder.findViewById(R.id.contact_address_type_new);
                            NullChecks.checkNotNullExpressionValue(typeView, "addressHolder.contact_address_type_new");
                            int typeId = mycontact_Edit.getAddressTypeId(TextViewKt.getValue(typeView));
                            if (typeId == 0) {
                                MyTextView contact_address_type_new = (MyTextView) addressHolder.findViewById(R.id.contact_address_type_new);
                                NullChecks.checkNotNullExpressionValue(contact_address_type_new, "addressHolder.contact_address_type_new");
                                str = TextViewKt.getValue(contact_address_type_new);
                            } else {
                                str = "";
                            }
                            if (addressValue.length() > 0) {
                                addresses.add(new AddressEntry(addressValue, typeId, str));
                            }
                        }
                    }
                    contact.addresses = addresses;

                    ArrayList<ImEntry> ims = new ArrayList<>();
                    // IM rows use the same holder walk but read MyEditText fields instead of
                    // EditText.
                    int imCount = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_ims_holder)).getChildCount();
                    for (int row = 0; row < imCount; row++) {
                        if (row == 0) {
                            View imHolder = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_ims_holder)).getChildAt(row);

                            MyEditText contact_im = (MyEditText) imHolder.findViewById(R.id.contact_im);
                            NullChecks.checkNotNullExpressionValue(contact_im, "IMsHolder.contact_im");
                            String imValue = EditTextKt.getValue(contact_im);
                            MyTextView typeView = (MyTextView) imHolder.findViewById(R.id.contact_im_type);
                            NullChecks.checkNotNullExpressionValue(typeView, "IMsHolder.contact_im_type");
                            int typeId = mycontact_Edit.getImTypeId(TextViewKt.getValue(typeView));
                            // For IMs the custom marker is -1, not 0. A getImTypeId result of 0 is
                            // an ordinary type here, and only -1 keeps the label text as the
                            // custom value.
                            if (typeId == -1) {
                                MyTextView contact_im_type = (MyTextView) imHolder.findViewById(R.id.contact_im_type);
                                NullChecks.checkNotNullExpressionValue(contact_im_type, "IMsHolder.contact_im_type");
                                str = TextViewKt.getValue(contact_im_type);
                            } else {
                                str = "";
                            }
                            if (imValue.length() > 0) {
                                ims.add(new ImEntry(imValue, typeId, str));
                            }
                        } else {
                            View imHolder = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_ims_holder)).getChildAt(row);

                            MyEditText contact_im_new = (MyEditText) imHolder.findViewById(R.id.contact_im_new);
                            NullChecks.checkNotNullExpressionValue(contact_im_new, "IMsHolder.contact_im_new");
                            String imValue = EditTextKt.getValue(contact_im_new);
                            MyTextView typeView = (MyTextView) imHolder.findViewById(R.id.contact_im_type_new);
                            NullChecks.checkNotNullExpressionValue(typeView, "IMsHolder.contact_im_type_new");
                            int typeId = mycontact_Edit.getImTypeId(TextViewKt.getValue(typeView));
                            // Added IM rows use the same -1 marker; an empty IM value is dropped
                            // whatever its type.
                            if (typeId == -1) {
                                MyTextView contact_im_type_new = (MyTextView) imHolder.findViewById(R.id.contact_im_type_new);
                                NullChecks.checkNotNullExpressionValue(contact_im_type_new, "IMsHolder.contact_im_type_new");
                                str = TextViewKt.getValue(contact_im_type_new);
                            } else {
                                str = "";
                            }
                            if (imValue.length() > 0) {
                                ims.add(new ImEntry(imValue, typeId, str));
                            }
                        }
                    }
                    contact.ims = ims;

                    // Fetched once before the loop; every event row's shown text is compared
                    // against it.
                    String unknownLabel = mycontact_Edit.getString(R.string.unknown);
                    NullChecks.checkNotNullExpressionValue(unknownLabel, "getString(R.string.unknown)");
                    ArrayList<EventEntry> events = new ArrayList<>();
                    int eventCount = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_events_holder)).getChildCount();
                    for (int row = 0; row < eventCount; row++) {
                        System.out.println("print:::::::::::::pos" + row);
                        View eventHolder = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_events_holder)).getChildAt(row);
                        // eventTag starts null on every row; it gets a value only from the event
                        // view's tag through toString, so a row whose view has no tag is dropped
                        // below.
                        String eventTag = null;
                        String eventValue;
                        int eventTypeId;
                        if (row == 0) {
                            MyTextView contact_event = (MyTextView) eventHolder.findViewById(R.id.contact_event);
                            NullChecks.checkNotNullExpressionValue(contact_event, "eventHolder.contact_event");
                            eventValue = TextViewKt.getValue(contact_event);
                            MyTextView typeView = (MyTextView) eventHolder.findViewById(R.id.contact_event_type);
                            NullChecks.checkNotNullExpressionValue(typeView, "eventHolder.contact_event_type");
                            eventTypeId = mycontact_Edit.getEventTypeId(TextViewKt.getValue(typeView));
                            // The saved value comes from the view's tag, not from the text shown
                            // to the user, which is only used to decide whether the row counts.
                            Object tag = ((MyTextView) eventHolder.findViewById(R.id.contact_event)).getTag();
                            if (tag != null) {
                                eventTag = tag.toString();
                            }
                        } else {
                            MyTextView contact_event_new = (MyTextView) eventHolder.findViewById(R.id.contact_event_new);
                            NullChecks.checkNotNullExpressionValue(contact_event_new, "eventHolder.contact_event_new");
                            eventValue = TextViewKt.getValue(contact_event_new);
                            MyTextView typeView = (MyTextView) eventHolder.findViewById(R.id.contact_event_type_new);
                            NullChecks.checkNotNullExpressionValue(typeView, "eventHolder.contact_event_type_new");
                            eventTypeId = mycontact_Edit.getEventTypeId(TextViewKt.getValue(typeView));
                            Object tag = ((MyTextView) eventHolder.findViewById(R.id.contact_event_new)).getTag();
                            if (tag != null) {
                                eventTag = tag.toString();
                            }
                        }
                        // A row is kept only when its shown text is non-empty, differs from the
                        // localized unknown string, and its view carries a tag. The EventEntry
                        // then takes the tag string and the type id, never the shown text.
                        if (eventValue.length() > 0 && !NullChecks.equalsNullable(eventValue, unknownLabel) && eventTag != null) {
                            events.add(new EventEntry(eventTag, eventTypeId));
                        }
                    }
                    contact.events = events;
                    // Starred is stored as an int flag: 1 when the activity reports the contact as
                    // favorite, otherwise 0.
                    contact.starred = mycontact_Edit.isFavorite() ? 1 : 0;
                    EditText contact_notes = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_notes);
                    NullChecks.checkNotNullExpressionValue(contact_notes, "contact_notes");
                    contact.setNotes(EditTextKt.getValue(contact_notes));

                    ArrayList<String> websites = new ArrayList<>();
                    // Websites keep only their text, with no type or label, and empty rows are
                    // skipped.
                    int websiteCount = ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_websites_holder)).getChildCount();
                    for (int row = 0; row < websiteCount; row++) {
                        if (row == 0) {
                            // The child view is fetched and searched inline, so a row without a
                            // contact_website view reaches NullChecks as null.
                            MyEditText contact_website = (MyEditText) ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_websites_holder))
                                    .getChildAt(row).findViewById(R.id.contact_website);
                            NullChecks.checkNotNullExpressionValue(contact_website, "websiteHolder.contact_website");
                            String webSite = EditTextKt.getValue(contact_website);
                            if (webSite.length() > 0) {
                                websites.add(webSite);
                            }
                        } else {
                            MyEditText contact_website_new = (MyEditText) ((LinearLayout) mycontact_Edit.findCachedViewById(R.id.contact_websites_holder))
                                    .getChildAt(row).findViewById(R.id.contact_website_new);
                            NullChecks.checkNotNullExpressionValue(contact_website_new, "websiteHolder.contact_website_new");
                            String webSite = EditTextKt.getValue(contact_website_new);
                            if (webSite.length() > 0) {
                                websites.add(webSite);
                            }
                        }
                    }
                    contact.websites = websites;
                    EditText contact_organization_company = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_organization_company);
                    NullChecks.checkNotNullExpressionValue(contact_organization_company, "contact_organization_company");
                    // str now holds the company name. It is paired with the job position in a new
                    // OrganizationEntry that replaces any previous one, even when both fields are
                    // empty.
                    str = EditTextKt.getValue(contact_organization_company);
                    EditText contact_organization_job_position = (EditText) mycontact_Edit.findCachedViewById(R.id.contact_organization_job_position);
                    NullChecks.checkNotNullExpressionValue(contact_organization_job_position, "contact_organization_job_position");
                    String jobPosition = EditTextKt.getValue(contact_organization_job_position);
                    contact.organization = new OrganizationEntry(str, jobPosition);
                    // The task gets the activity, the edited contact and the account name read
                    // before the form was applied. It runs through BackgroundTasks, so this handler
                    // returns at once.
                    SaveContactTask saveContactTask = new SaveContactTask(mycontact_Edit, contact, accountName);
                    // saving is set before the task is queued, so a second tap landing while the
                    // save runs hits the check at the top of this case and does nothing.
                    mycontact_Edit.saving = true;
                    BackgroundTasks.run(saveContactTask);
                }
                break;
            }

            case 4: {

                Activity_mycontact_Main mainActivity = (Activity_mycontact_Main) target;

                NullChecks.checkParameterIsNotNull(mainActivity, "this$0");
                Intent intent = new Intent(mainActivity, Activity_mycontact_Settings.class);
                // The settings screen is started through AdManager.loader.start rather than
                // startActivity. The drawer in main_holder is closed right after that call
                // returns.
                AdManager.loader.start(mainActivity, intent);

                ((DrawerLayout) mainActivity.findCachedViewById(R.id.main_holder)).closeDrawers();
                break;
            }

            case 5: {

                Activity_mycontact_Settings settingsActivity = (Activity_mycontact_Settings) target;
                NullChecks.checkParameterIsNotNull(settingsActivity, "this$0");
                // Each of the four choices uses the same number for its id and value, from 0 for
                // small to 3 for extra large.
                RadioItem[] array = new RadioItem[4];
                String title = settingsActivity.getString(R.string.small);
                NullChecks.checkNotNullExpressionValue(title, "getString(R.string.small)");
                array[0] = new RadioItem(0, title, 0);
                title = settingsActivity.getString(R.string.medium);
                NullChecks.checkNotNullExpressionValue(title, "getString(R.string.medium)");
                array[1] = new RadioItem(1, title, 1);
                title = settingsActivity.getString(R.string.large);
                NullChecks.checkNotNullExpressionValue(title, "getString(R.string.large)");
                array[2] = new RadioItem(2, title, 2);
                title = settingsActivity.getString(R.string.extra_large);
                NullChecks.checkNotNullExpressionValue(title, "getString(R.string.extra_large)");
                array[3] = new RadioItem(3, title, 3);
                ArrayList fontSizeItems = CollectionsKt.arrayListOf(array);
                // The font size stored in the config is passed as the id of the item to show as
                // checked.
                int fontSize = ContactScreenHelpers.getConfig(settingsActivity).getFontSize();
                FontSizeSaver fontSizeSaver = new FontSizeSaver(settingsActivity);
                // FontSizeSaver, built on the settings activity, is given to the dialog as its
                // selection callback, and 0 is passed before it. The dialog object is not kept in
                // a field or local beyond this line.
                RadioGroupDialog dialog = new RadioGroupDialog(settingsActivity, fontSizeItems, fontSize, 0, fontSizeSaver);
                break;
            }

            default: {

                CustomizationActivity customizationActivity = (CustomizationActivity) target;
                NullChecks.checkParameterIsNotNull(customizationActivity, "this$0");
                // The package name is needed for the prefix test below; the comparison passes
                // true, so it ignores case.
                String packageName = customizationActivity.getPackageName();
                NullChecks.checkNotNullExpressionValue(packageName, "packageName");
                // The launch count check runs only when the package name lacks the
                // "com.simplemobiletools." prefix. Past 50 launches the screen finishes and
                // returns with no picker, e.g. a count of 51 finishes while 50 still opens it.
                if (!StringsKt.startsWith(packageName, "com.simplemobiletools.", true)) {

                    if (SessionUtils.getBaseConfig(customizationActivity).getLaunchCount() > 50) {
                        customizationActivity.finish();
                        return;
                    }
                }
                // The new picker is kept in the activity's colorDialog field. It starts from
                // curPrimaryColor, gets the toolbar, and reports to a PrimaryColorCallback built
                // on the same activity.
                customizationActivity.colorDialog = new LineColorPickerDialog(customizationActivity, customizationActivity.curPrimaryColor, true, 0, null, customizationActivity.toolbar, new PrimaryColorCallback(customizationActivity));
                break;
            }

        }
    }

    /**
     * Stores the target and action code only; nothing here checks that they fit together, so a
     * wrong pairing shows only when a click arrives.
     */
    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
