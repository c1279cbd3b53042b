/*
 * Save-button handler for the reminder dialog. It holds the fragment and the dialog's time view,
 * title field and dialog, and on each click passes them to NotificationsFragment.saveReminder,
 * which validates the title, stores the reminder, schedules its alarm and dismisses the dialog.
 */
package app.contacts.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class ReminderSaveClickListener implements View.OnClickListener {
    public final NotificationsFragment owner;
    public final EditText titleInput;
    public final TextView timeView;
    public final AlertDialog dialog;

    public ReminderSaveClickListener(NotificationsFragment owner, TextView timeView, EditText titleInput, AlertDialog dialog) {
        this.owner = owner;
        this.timeView = timeView;
        this.titleInput = titleInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationsFragment.saveReminder(owner, timeView, titleInput, dialog);
    }
}
