package app.model;

import java.io.Serializable;

/** A postal address of a contact; type is a StructuredPostal.TYPE_* value, label the custom type (type 0). */
public class AddressEntry implements Serializable {
    public String value;
    public int type;
    public String label;

    public AddressEntry(String value, int type, String label) {
        this.value = value;
        this.type = type;
        this.label = label;
    }
}
