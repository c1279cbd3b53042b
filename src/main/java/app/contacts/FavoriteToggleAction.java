/*
 * Wraps the contact currently shown by the view-contact activity in a one-item list. It then
 * passes that list to a ContactsHelper built from the image view's context. In the remove branch,
 * App.isAdPending is set before RemoveFavoritesTask is handed to BackgroundTasks.
 */
package app.contacts;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import app.contacts.helpers.ContactsHelper;
import contactsdb.RemoveFavoritesTask;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import app.helpers.BackgroundTasks;

import com.bravelix.vpnmaster.App;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import app.contacts.models.Contact;

import java.util.ArrayList;

/**
 * Callback that stars the contact now shown in the activity right away (mode 1), or unstars it
 * through the background runner (any other mode).
 */
public final class FavoriteToggleAction extends Lambda implements Function0 {
    public final Activity_mycontact_Viewcontact activity;
    public final int mode;
    public final ImageView imageView;

    public FavoriteToggleAction(Activity_mycontact_Viewcontact activity, int mode, ImageView imageView) {
        super(0);
        this.activity = activity;
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke() {
        Activity_mycontact_Viewcontact contactDetail = this.activity;
        Contact[] contactArray = new Contact[1];
        Contact shown = contactDetail.currentContact;
        // currentContact must be non-null when this runs. The list is built from it before the
        // mode is checked, so both branches need it.
        NullChecks.checkNotNull(shown);
        contactArray[0] = shown;

        ArrayList contacts = CollectionsKt.arrayListOf(contactArray);
        if (this.mode == 1) {
            Context context = this.imageView.getContext();
            NullChecks.checkNotNullWithPrefix(context, "context");
            // This branch calls addFavorites directly and does not go through BackgroundTasks.
            new ContactsHelper(context).addFavorites(contacts);
        } else {
            // The flag is set before the task is queued, so it is already true by the time the
            // removal can start.
            App.isAdPending = true;
            Context context = this.imageView.getContext();
            NullChecks.checkNotNullWithPrefix(context, "context");
            ContactsHelper helper = new ContactsHelper(context);
            // Runs the contacts update off the main thread
            BackgroundTasks.run(new RemoveFavoritesTask(helper, contacts));
        }

        return Unit.INSTANCE;
    }
}
