package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The background step of a confirmed ConfirmActionDialog: runs its task.
 */
public final class ConfirmActionTask implements Function0<Unit> {
    public final ConfirmActionDialog dialog;

    public ConfirmActionTask(ConfirmActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        dialog.task.invoke();
        return Unit.INSTANCE;
    }
}
