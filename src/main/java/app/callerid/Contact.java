/*
 * Value holder for a contact's id, display name and two photo URIs. Equality, hashing and the text
 * form all cover these four fields.
 */
package app.callerid;

import app.ads.overlay.NullChecks;


public final class Contact {
    /**
     * contactId and displayName can be changed. Changing them while the object is a key in a hash
     * collection makes it impossible to find.
     */
    public int contactId;
    public String displayName;
    public final String contactPhotoUri;
    public final String contactPhotoThumbUri;

    /**
     * No null checks are made. Any of the string fields may be null, and equals and hashCode
     * handle that.
     */
    public Contact(int contactId, String displayName, String contactPhotoUri, String contactPhotoThumbUri) {
        this.contactId = contactId;
        this.displayName = displayName;
        this.contactPhotoUri = contactPhotoUri;
        this.contactPhotoThumbUri = contactPhotoThumbUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact contact = (Contact) obj;
        // Strings compare by value with nullable equality, so two null names count as equal.
        return this.contactId == contact.contactId && NullChecks.equalsNullable(this.displayName, contact.displayName) && NullChecks.equalsNullable(this.contactPhotoUri, contact.contactPhotoUri) && NullChecks.equalsNullable(this.contactPhotoThumbUri, contact.contactPhotoThumbUri);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier fold. For example, id 2 with all strings null gives (2*31)*31 =
        // 1922, then 1922*31 = 59582, plus 0 for the thumbnail.
        int idAndName = (this.contactId * 31 + (this.displayName == null ? 0 : this.displayName.hashCode())) * 31;
        String photoUri = this.contactPhotoUri;
        int withPhotoUri = (idAndName + (photoUri == null ? 0 : photoUri.hashCode())) * 31;
        String thumbUri = this.contactPhotoThumbUri;
        return withPhotoUri + (thumbUri != null ? thumbUri.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("Contact(contactId=");
        b.append(this.contactId);
        // The output labels displayName with the key nameSuffix.
        b.append(", nameSuffix=");
        b.append(this.displayName);
        b.append(", contactPhotoUri=");
        b.append(this.contactPhotoUri);
        b.append(", contactPhotoThumbUri=");
        b.append(this.contactPhotoThumbUri);
        b.append(')');
        return b.toString();
    }
}
