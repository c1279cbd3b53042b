package app.model;

import java.io.Serializable;

/** An IM handle of a contact; type is an Im.PROTOCOL_* value, label the custom protocol (type -1). */
public class ImEntry implements Serializable {
    public String value;
    public int type;
    public String label;

    public ImEntry(String value, int type, String label) {
        this.value = value;
        this.type = type;
        this.label = label;
    }
}
