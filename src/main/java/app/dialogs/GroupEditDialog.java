package app.dialogs;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.CallLogGroup;
import app.contacts.models.CallLogResult;
import app.helpers.BackgroundTasks;

import com.bravelix.vpnmaster.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Renames a contact group (the message shows how many contacts it holds) and hands the renamed
 * group to callback on the main thread.
 */
public final class GroupEditDialog {
    public final AlertDialog dialog;

    public GroupEditDialog(Activity activity, CallLogResult group, ArrayList<CallLogGroup> groupContacts,
                           Function1<? super CallLogResult, ?> callback) {
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setText(group.title);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(group.title)
                .setMessage(groupContacts.size() + " contacts")
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String title = input.getText().toString().trim();
            if (title.isEmpty()) {
                Toast.makeText(activity, R.string.empty_name, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            group.title = title;
            BackgroundTasks.run(() -> {
                new ContactsHelper(activity).renameGroup(group);
                activity.runOnUiThread(() -> callback.invoke(group));
                return Unit.INSTANCE;
            });
        });
    }
}
