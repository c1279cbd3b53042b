/*
 * Once a page's dialog has changed contacts, asks the host activity to reload both the contacts
 * and favourites tabs by combining their masks.
 */
package app.contacts.ui2;

import com.bravelix.vpnmaster.activities.SimpleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs after a page's dialog changed contacts: the host reloads every page. */
public final class FragmentCallback implements Function0<Unit> {
    public final BaseFragment fragment;

    public FragmentCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        SimpleActivity activity = fragment.getActivity();
        // Does nothing if setupFragment never gave the page an activity.
        if (activity != null) {
            activity.refreshContacts(SimpleActivity.CONTACTS_TAB_MASK | SimpleActivity.FAVORITES_TAB_MASK);
        }
        return Unit.INSTANCE;
    }
}
