/*
 * Runs one of two deferred UI updates chosen by kind. Kind 0 puts a ContactsAdapter on the
 * favourites list, and every other kind updates a ContactGroupsAdapter after rows were removed.
 * target and items are cast to what the chosen branch expects, so the three constructor values
 * must be given together consistently.
 */
package app.contacts.ui;


import app.ads.overlay.NullChecks;
import app.calllog.ContactGroupsAdapter;
import app.calllog.ContactsAdapter;
import app.contacts.interfaces.ContactsRefresher;

import com.bravelix.vpnmaster.App;
import com.bravelix.vpnmaster.Favourites_Activity;
import com.bravelix.vpnmaster.activities.SimpleActivity;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    /**
     * For kind 0 the filtered contacts to show; for other kinds the positions of the removed rows.
     */
    public final ArrayList items;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Favourites_Activity activity = (Favourites_Activity) target;
                ArrayList filtered = this.items;
                NullChecks.checkParameterIsNotNull(activity, "this$0");
                NullChecks.checkParameterIsNotNull(filtered, "$filtered");
                // A new adapter is built only when the list has none yet, or when App.isAdPending
                // is set; the flag is cleared before the rebuild, so one pending flag causes one
                // rebuild. In any other case the existing adapter stays and filtered is not
                // applied.
                if (activity.getContactList().getAdapter() == null) {
                    ContactsAdapter contactsAdapter = new ContactsAdapter(activity,
                            filtered,
                            activity,
                            2,
                            activity.getContactList(),
                            new FavouritesSelectAction(activity));
                    activity.getContactList().setAdapter(contactsAdapter);
                } else if (App.isAdPending) {
                    App.isAdPending = false;
                    // This rebuild passes a FavouritesClickAction where the first-time adapter
                    // passes a FavouritesSelectAction.
                    ContactsAdapter contactsAdapter = new ContactsAdapter(activity,
                            filtered,
                            activity,
                            2,
                            activity.getContactList(),
                            new FavouritesClickAction(activity));
                    activity.getContactList().setAdapter(contactsAdapter);

                }
                return;
            }

            default: {
                ContactGroupsAdapter contactGroupsAdapter = (ContactGroupsAdapter) target;
                ArrayList positions = this.items;

                NullChecks.checkParameterIsNotNull(contactGroupsAdapter, "this$0");
                NullChecks.checkParameterIsNotNull(positions, "$positions");
                // When no groups are left, the screen, if any, reloads its groups tab and the list reloads.
                // Otherwise only the selection is updated from positions.
                if (contactGroupsAdapter.items.isEmpty()) {
                    ContactsRefresher refresher = contactGroupsAdapter.refresher;
                    if (refresher != null) {
                        refresher.refreshContacts(SimpleActivity.GROUPS_TAB_MASK);
                    }
                    contactGroupsAdapter.refresh();
                } else {
                    contactGroupsAdapter.notifyRowsRemoved(positions);
                }
                break;
            }
        }
    }

    /**
     * Stores the values only; kind alone decides later how target and items are cast.
     */
    public ActionRunnable(Object target, ArrayList items, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
    }
}
