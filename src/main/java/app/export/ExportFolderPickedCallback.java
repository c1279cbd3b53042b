package app.export;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The folder picked for the export: it becomes the dialog's current path.
 */
public final class ExportFolderPickedCallback implements Function1<String, Unit> {
    public final ViewGroup view;
    public final ExportContactsDialog dialog;

    public ExportFolderPickedCallback(ViewGroup view, ExportContactsDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(String path) {
        dialog.currentPath = path;
        return Unit.INSTANCE;
    }
}
