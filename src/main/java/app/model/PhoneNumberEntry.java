package app.model;

import java.io.Serializable;

/** A phone number of a contact; type is a Phone.TYPE_* value, label the custom type (type 0). */
public class PhoneNumberEntry implements Serializable {
    public String value;
    public int type;
    public String label;
    public String normalizedNumber;

    public PhoneNumberEntry(String value, int type, String label, String normalizedNumber) {
        this.value = value;
        this.type = type;
        this.label = label;
        this.normalizedNumber = normalizedNumber;
    }
}
