package app.contacts.models;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

import app.model.AddressEntry;
import app.model.EmailEntry;
import app.model.EventEntry;
import app.model.ImEntry;
import app.model.OrganizationEntry;
import app.model.PhoneNumberEntry;

/**
 * A contact as one raw contact of the device's contacts provider: its name parts, numbers,
 * e-mails, addresses, events, IMs, websites, organization, notes, photo, groups and starred state.
 * id is the raw contact id, contactId the aggregated contact's id.
 */
public class Contact implements Serializable {
    public boolean isSectionHeader;
    public int id;
    public String prefix;
    public String firstName;
    public String middleName;
    public String surname;
    public String suffix;
    public String nickname;
    public String photoUri;
    public ArrayList<PhoneNumberEntry> phoneNumbers;
    public ArrayList<EmailEntry> emails;
    public ArrayList<AddressEntry> addresses;
    public ArrayList<EventEntry> events;
    // The account the raw contact is stored under; "" for the phone itself.
    public String source;
    public int starred;
    public int contactId;
    public String thumbnailUri;
    public transient Bitmap photo;
    public String notes;
    public ArrayList<ContactGroup> groups;
    public OrganizationEntry organization;
    public ArrayList<String> websites;
    public ArrayList<ImEntry> ims;
    public String mimetype;
    // The account chosen in the editor; a save moves the contact when it differs from the old one.
    public String accountName;
    // The name shown for the contact, or the initial of a section header row.
    public String name;

    public Contact(boolean isSectionHeader, int id, String prefix, String firstName, String middleName, String surname,
                        String suffix, String nickname, String photoUri, ArrayList<PhoneNumberEntry> phoneNumbers,
                        ArrayList<EmailEntry> emails, ArrayList<AddressEntry> addresses, ArrayList<EventEntry> events,
                        String source, int starred, int contactId, String thumbnailUri, Bitmap photo, String notes,
                        ArrayList<ContactGroup> groups, OrganizationEntry organization, ArrayList<String> websites,
                        ArrayList<ImEntry> ims, String mimetype) {
        this.isSectionHeader = isSectionHeader;
        this.id = id;
        this.prefix = prefix;
        this.firstName = firstName;
        this.middleName = middleName;
        this.surname = surname;
        this.suffix = suffix;
        this.nickname = nickname;
        this.photoUri = photoUri;
        this.phoneNumbers = phoneNumbers;
        this.emails = emails;
        this.addresses = addresses;
        this.events = events;
        this.source = source;
        this.starred = starred;
        this.contactId = contactId;
        this.thumbnailUri = thumbnailUri;
        this.photo = photo;
        this.notes = notes;
        this.groups = groups;
        this.organization = organization;
        this.websites = websites;
        this.ims = ims;
        this.mimetype = mimetype;
        this.accountName = source;
        this.name = getNameToDisplay();
    }

    /** The fast-scroll bubble's text: the name's first letter, upper-cased, or "". */
    public String getBubbleText() {
        String name = getNameToDisplay();
        return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }

    /** The name parts joined by spaces; without any, the company; else "". */
    public String getNameToDisplay() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{prefix, firstName, middleName, surname, suffix}) {
            if (part != null && !part.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part.trim());
            }
        }
        if (sb.length() == 0 && organization != null && organization.company != null) {
            return organization.company.trim();
        }
        return sb.toString();
    }

    public int getContactId() {
        return contactId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
