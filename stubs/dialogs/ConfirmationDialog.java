// Stand-in for Simple-Commons' ConfirmationDialog: the action that its yes button (ViewClickListener) runs.
package dialogs;

import kotlin.jvm.functions.Function0;

public class ConfirmationDialog {
    public final Function0<?> callback;

    public ConfirmationDialog(Function0<?> callback) {
        this.callback = callback;
    }
}
