package app.data;

import java.util.Date;

/** A row of the call-log list; a row with a null number is a section header carrying only section. */
public class CallLogEntry {
    public String name;
    public String number;
    public String type;
    public Date date;
    public String duration;
    public String photo;
    public String section;

    public CallLogEntry() {
    }

    public CallLogEntry(String name, String number, String type, Date date, String duration, String photo, String section) {
        this.name = name;
        this.number = number;
        this.type = type;
        this.date = date;
        this.duration = duration;
        this.photo = photo;
        this.section = section;
    }
}
