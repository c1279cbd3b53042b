package app.model;

import java.io.Serializable;

/** A dated event of a contact: value is the date as stored ("yyyy-MM-dd"), type an Event.TYPE_* value. */
public class EventEntry implements Serializable {
    public String value;
    public int type;

    public EventEntry(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
