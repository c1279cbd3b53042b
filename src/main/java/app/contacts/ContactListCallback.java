/*
 * Receives a loaded contact list, stores it on the view-contact activity, then posts a refresh to
 * the UI thread; the list is assigned before the runnable is posted, so the refresh sees the new
 * items.
 */
package app.contacts;

import app.ads.overlay.NullChecks;

import app.database.wrapper.ViewContactRunnable;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded list in the activity and refreshes it on the UI thread.
 */

public final class ContactListCallback extends Lambda implements Function1 {

    public final Activity_mycontact_Viewcontact activity;

    @Override
    public final Object invoke(final Object contacts) {
        NullChecks.checkParameterIsNotNull(contacts, "it");
        // The cast expects an ArrayList; any other list type throws ClassCastException here.
        activity.loadedItems = (ArrayList) contacts;
        activity.runOnUiThread(new ViewContactRunnable(activity, 1));
        return Unit.INSTANCE;
    }

    public ContactListCallback(Activity_mycontact_Viewcontact activity) {
        super(1);
        this.activity = activity;
    }
}
