package app.contacts.prefs;

import android.os.Handler;
import android.os.Looper;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.ContactGroup;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Loads the stored groups (run off the main thread) and hands them to the callback on the main thread. */
public final class GroupsLoadTask implements Function0<Unit> {
    public final ContactsHelper helper;
    public final Function1<? super ArrayList<ContactGroup>, ?> callback;

    public GroupsLoadTask(ContactsHelper helper, Function1<? super ArrayList<ContactGroup>, ?> callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        ArrayList<ContactGroup> groups = helper.getStoredGroupsSync();
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(groups));
        return Unit.INSTANCE;
    }
}
