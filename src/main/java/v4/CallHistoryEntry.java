package v4;

import java.util.Date;

/** One call with a number, as the call history screen lists it. */
public class CallHistoryEntry {
    public String number;
    public String type;
    public Date date;
    public String duration;

    public CallHistoryEntry(String number, String type, Date date, String duration) {
        this.number = number;
        this.type = type;
        this.date = date;
        this.duration = duration;
    }
}
