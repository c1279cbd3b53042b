package app.dialogs;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.ContactGroup;
import app.helpers.BackgroundTasks;

import com.bravelix.vpnmaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Creates a contact group: asks for its title, stores the group on the phone and hands the new
 * group to callback on the main thread.
 */
public final class CreateGroupDialog {
    public final AlertDialog dialog;

    public CreateGroupDialog(Activity activity, Function1<? super ContactGroup, ?> callback) {
        dialog = askTitle(activity, new AlertDialog.Builder(activity).setTitle(R.string.create_new_group), "", title -> {
            BackgroundTasks.run(() -> {
                ContactGroup group = new ContactsHelper(activity).createNewGroup(title, null, null);
                if (group != null) {
                    activity.runOnUiThread(() -> callback.invoke(group));
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows builder's dialog with a one-line title field holding text; OK with an empty title keeps
     * the dialog open with a toast, otherwise closes it and hands the trimmed title to onTitle.
     */
    public static AlertDialog askTitle(Activity activity, AlertDialog.Builder builder, String text, Function1<String, ?> onTitle) {
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setText(text);
        AlertDialog dialog = builder.setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Set after show() so an empty title keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String title = input.getText().toString().trim();
            if (title.isEmpty()) {
                Toast.makeText(activity, R.string.empty_name, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            onTitle.invoke(title);
        });
        return dialog;
    }
}
