package app.contacts;

import com.bravelix.vpnmaster.activities.SimpleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * After the shown contact sources changed: the screen reloads its contacts and favourites.
 */
public final class SourcesChangedCallback implements Function0<Unit> {
    public final SimpleActivity activity;

    public SourcesChangedCallback(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.refreshContacts(SimpleActivity.CONTACTS_TAB_MASK | SimpleActivity.FAVORITES_TAB_MASK);
        return Unit.INSTANCE;
    }
}
