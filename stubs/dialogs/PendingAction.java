// Stand-in for an unidentified Simple-Commons dialog whose button asks to confirm an action (here dialogs.PendingAction): its title and message.
package dialogs;

public class PendingAction {
    public String title;
    public String message;

    public PendingAction(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
