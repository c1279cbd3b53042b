package app.contacts.models;

import java.io.Serializable;

/** A contact group of the device's contacts provider; contactsCount is filled by the groups list. */
public class ContactGroup implements Serializable {
    public Long id;
    public String title;
    public int contactsCount;

    public ContactGroup(Long id, String title, int contactsCount) {
        this.id = id;
        this.title = title;
        this.contactsCount = contactsCount;
    }
}
