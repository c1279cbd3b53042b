// Stand-in for the OK callback of dialogs.PendingAction's confirmation (a Kotlin lambda in Simple-Commons): confirming clears the pending action's message.
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCallback implements Function0<Unit> {
    public final PendingAction action;

    public DialogCallback(PendingAction action) {
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.message = null;
        return Unit.INSTANCE;
    }
}
