package app.export;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The folder picked for the export: it becomes the dialog's current path.
 */
public final class ExportConfirmListener implements Function1<String, Unit> {
    public final ViewGroup view;
    public final ExportDialogConfig dialog;

    public ExportConfirmListener(ViewGroup view, ExportDialogConfig dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(String path) {
        dialog.currentPath = path;
        return Unit.INSTANCE;
    }
}
