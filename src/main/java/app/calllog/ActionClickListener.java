/*
 * Handles two unrelated clicks, chosen by kind: kind 0 opens the call-history screen for a
 * call-log row, and every other kind checks a folder name typed into a create-folder dialog and
 * then creates the folder. The three Object fields hold different types for each kind and are cast
 * inside onClick, so the constructor must get the matching types or the cast throws. In the
 * call-log path, a counter shared on App decides whether the screen is reached through the ad
 * loader or started directly.
 */
package app.calllog;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.overlay.NullChecks;

import app.ads.AdManager;
import com.simplemobiletools.commons.extensions.EditTextKt;
import app.view.SessionUtils;
import com.simplemobiletools.commons.extensions.ContextKt;
import com.bravelix.vpnmaster.App;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.ViewhistorydataActivity;
import com.simplemobiletools.commons.views.MyEditText;

import com.simplemobiletools.commons.dialogs.CreateNewFolderDialog;
import dialog.FolderCreateTask;
import com.simplemobiletools.commons.extensions.StringKt;
import app.data.CallLogEntry;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * For kind 0 this is the row's CallLogViewHolder; for any other kind it is the dialog's root
     * view, which holds the folder_name field.
     */
    public final Object target;
    /**
     * For kind 0 this is the CallLogAdapter; otherwise it is the CreateNewFolderDialog.
     */
    public final Object owner;
    /**
     * For kind 0 this is the row's CallLogEntry; otherwise it is the AlertDialog passed on to the
     * creation callbacks.
     */
    public final Object data;
    public final int kind;

    public ActionClickListener(Object target, Object owner, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CallLogAdapter.CallLogViewHolder callLogViewHolder = (CallLogAdapter.CallLogViewHolder) this.target;
                CallLogAdapter callLogAdapter = (CallLogAdapter) this.owner;
                CallLogEntry callLogEntry = (CallLogEntry) this.data;
                NullChecks.checkParameterIsNotNull(callLogViewHolder, "this$0");
                NullChecks.checkParameterIsNotNull(callLogAdapter, "this$1");
                NullChecks.checkParameterIsNotNull(callLogEntry, "$callLogEntry");
                // Collapses the row's history panel and drops its highlight background, the same
                // look onBindViewHolder gives rows that are not at expandedPosition.
                callLogViewHolder.historyDataLayout.setVisibility(View.GONE);
                callLogViewHolder.backgroundLayout.setBackground(null);
                Intent intent = new Intent(callLogViewHolder.itemView.getContext(), ViewhistorydataActivity.class);
                intent.putExtra("number", callLogEntry.number);
                intent.putExtra("profile", callLogEntry.photo);
                intent.putExtra("name", callLogEntry.name);
                // App.maxAdAttempts cycles 2, 1, 0. At 2 the intent goes to the ad loader and the
                // counter drops to 1. At 1 the screen starts directly and the counter drops to 0.
                // At 0 it starts directly and resets to 2. Starting from 2, one click in three
                // goes through the ad.
                if (App.maxAdAttempts != 2) {
                    if (App.maxAdAttempts != 0) {
                        App.maxAdAttempts--;
                        callLogViewHolder.itemView.getContext().startActivity(intent);
                        return;
                    } else {
                        App.maxAdAttempts = 2;
                        callLogViewHolder.itemView.getContext().startActivity(intent);
                        return;
                    }
                } else {
                    // The intent is handed to the ad loader instead of being started here.
                    AdManager.loader.showAd(callLogAdapter.context, intent);
                    App.maxAdAttempts--;
                    return;
                }
            default:
                View dialogView = (View) this.target;
                CreateNewFolderDialog createFolderDialog = (CreateNewFolderDialog) this.owner;
                AlertDialog folderDialog = (AlertDialog) this.data;
                NullChecks.checkParameterIsNotNull(createFolderDialog, "this$0");
                NullChecks.checkParameterIsNotNull(folderDialog, "$this_apply");
                // The name is read from the field when the button is clicked.
                String folderName = EditTextKt.getValue((MyEditText) dialogView.findViewById(R.id.folder_name));
                // The checks run in order (empty, invalid, taken), and each stops with its own
                // toast; only a name that passes all three reaches creation.
                if (folderName.length() == 0) {
                    SessionUtils.showToast(createFolderDialog.activity, R.string.empty_name);
                } else if (!StringKt.isAValidFilename(folderName)) {
                    SessionUtils.showToast(createFolderDialog.activity, R.string.invalid_name);
                } else if (new File(createFolderDialog.path, folderName).exists()) {
                    SessionUtils.showToast(createFolderDialog.activity, R.string.name_taken);
                } else {
                    // The path is joined with a plain slash, so path "/storage/x" and name "a"
                    // give "/storage/x/a".
                    String folderPath = createFolderDialog.path + "/" + folderName;
                    try {
                        // When document permission is needed, creation is handed to handleSAFDialog
                        // with a FolderCreateTask. Otherwise mkdirs runs here, and a false result
                        // shows the generic error toast.
                        if (ContextKt.needsStupidWritePermissions(createFolderDialog.activity, folderPath)) {
                            createFolderDialog.activity.handleSAFDialog(folderPath, new FolderCreateTask(createFolderDialog, folderPath, folderDialog));
                        } else if (new File(folderPath).mkdirs()) {
                            createFolderDialog.onFolderCreated(folderDialog, folderPath);
                        } else {
                            SessionUtils.showToast(createFolderDialog.activity, R.string.unknown_error_occurred);
                        }
                    } catch (Exception e) {
                        // An exception from the permission check, mkdirs or the callbacks is
                        // logged and no toast is shown.
                        SessionUtils.logError(createFolderDialog.activity, e);
                        return;
                    }
                }
        }
    }
}
