/*
 * Runnable with two actions chosen by kind. Kind 0 releases a wrapped connection's helper. Any
 * other kind prepares the view-contact screen for an update, then updates its current contact
 * through a contacts helper on a background task, with a callback that carries an open action for
 * the same screen.
 */
package app.database.wrapper;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import app.contacts.actions.OpenActionCallback;
import app.contacts.ViewContactOpenAction;
import app.contacts.helpers.ContactUpdater;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.helpers.BackgroundTasks;

public final class ViewContactRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ViewContactRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WrappedConnection wrappedConnection = (WrappedConnection) this.target;
                NullChecks.checkParameterIsNotNull(wrappedConnection, "this$0");
                wrappedConnection.helper.release();
                return;
            default:
                Activity_mycontact_Viewcontact activity_mycontact_Viewcontact = (Activity_mycontact_Viewcontact) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Viewcontact, "this$0");
                // Runs on the calling thread, before any background work is queued.
                Activity_mycontact_Viewcontact.prepareUpdate(activity_mycontact_Viewcontact);
                ViewContactOpenAction viewContactOpenAction = new ViewContactOpenAction(activity_mycontact_Viewcontact);
                ContactsHelper contactsHelper = new ContactsHelper(activity_mycontact_Viewcontact);
                Contact contact = activity_mycontact_Viewcontact.contact;
                // The screen must already hold a contact; a null one fails here before any
                // background work is queued.
                NullChecks.checkNotNull(contact);
                // The updater gets the helper, the false flag, the contact and a callback that
                // wraps the screen and its open action.
                BackgroundTasks.run(new ContactUpdater(contactsHelper, false, contact, new OpenActionCallback(activity_mycontact_Viewcontact, viewContactOpenAction)));
                return;
        }
    }
}
