package app.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.helpers.BackgroundTasks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Renames a contact group (the message shows how many contacts it holds) and hands the renamed
 * group to callback on the main thread.
 */
public final class GroupEditDialog {
    public final AlertDialog dialog;

    public GroupEditDialog(Activity activity, ContactGroup group, ArrayList<Contact> groupContacts,
                           Function1<? super ContactGroup, ?> callback) {
        dialog = CreateGroupDialog.askTitle(activity, new AlertDialog.Builder(activity).setTitle(group.title)
                .setMessage(groupContacts.size() + " contacts"), group.title, title -> {
            group.title = title;
            BackgroundTasks.run(() -> {
                new ContactsHelper(activity).renameGroup(group);
                activity.runOnUiThread(() -> callback.invoke(group));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
