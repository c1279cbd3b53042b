package app.export;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.contacts.ContactActionClickListener;

import com.bravelix.vpnmaster.R;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * The export-contacts dialog: a file name and a folder (the "Folder" button picks it); OK hands
 * the .vcf file under the folder to callback.
 */
public final class ExportContactsDialog {
    public final Activity activity;
    public String currentPath;
    public final AlertDialog dialog;

    public ExportContactsDialog(Activity activity, Function1<? super File, ?> callback) {
        this.activity = activity;
        this.currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_export_contacts, null);
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String name = ((EditText) view.findViewById(R.id.export_contacts_filename)).getText().toString().trim();
                    if (!name.isEmpty()) {
                        callback.invoke(new File(currentPath, name + ".vcf"));
                    }
                })
                .setNeutralButton("Folder", null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Set after show() so picking a folder keeps this dialog open.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ContactActionClickListener(this, view, 2));
    }
}
