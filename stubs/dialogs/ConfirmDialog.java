// Stand-in for the unidentified Simple-Commons confirmation that dialogs.PendingAction opens: keeps its title, message and OK callback; confirm() runs the callback.
package dialogs;

import kotlin.jvm.functions.Function0;

public class ConfirmDialog {
    public final String title;
    public final String message;
    public final Function0<?> callback;

    public ConfirmDialog(String title, String message, Function0<?> callback) {
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    public void confirm() {
        callback.invoke();
    }
}
