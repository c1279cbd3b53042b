// Stand-in for the Simple-Commons link row (here dialogs.ContactItem): the activity that opens it and its URL.
package dialogs;

import android.app.Activity;

public final class ContactItem {
    public final Activity contact;
    public final String data;

    public ContactItem(Activity contact, String data) {
        this.contact = contact;
        this.data = data;
    }
}
