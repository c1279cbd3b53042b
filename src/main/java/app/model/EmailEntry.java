package app.model;

import java.io.Serializable;

/** An e-mail address of a contact; type is an Email.TYPE_* value, label the custom type (type 0). */
public class EmailEntry implements Serializable {
    public String value;
    public int type;
    public String label;

    public EmailEntry(String value, int type, String label) {
        this.value = value;
        this.type = type;
        this.label = label;
    }
}
