/*
 * Runnable that picks one of three actions by the kind number given at construction, casting the
 * owner object to match. Kind 1 takes an activity, finds its cached tab layout and sets a new
 * click listener on the tab at index 2. Any kind other than 0 and 1 treats the owner as a
 * no-argument function and invokes it.
 */
package app.database.wrapper;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.google.android.material.tabs.TabLayout;

import app.contacts.ui.ClickActionsThree;
import kotlin.jvm.functions.Function0;
import app.helpers.BackgroundTasks;

import java.util.Objects;

public final class ActionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    public /* synthetic */ ActionRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The owner must be the type the chosen kind casts to, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // This branch always ends in an exception.
                Objects.requireNonNull(this.owner);
                NullChecks.checkParameterIsNotNull(null, "this$0");
                throw null;
            case 1:
                Activity_mycontact_Main activity_mycontact_Main = (Activity_mycontact_Main) this.owner;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Main, "this$0");
                TabLayout.Tab tab = ((TabLayout) activity_mycontact_Main.findCachedViewById(R.id.main_tabs_holder)).getTabAt(2);
                // getTabAt returns null when the layout has fewer than three tabs, so this check
                // fails before the listener is set.
                NullChecks.checkNotNull(tab);
                tab.view.setOnClickListener(new ClickActionsThree(activity_mycontact_Main, 3));
                return;
            default:
                Function0 callback = (Function0) this.owner;
                NullChecks.checkParameterIsNotNull(callback, "$callback");
                callback.invoke();
                return;
        }
    }
}
