/*
 * Gives the second sort key for ContactsAdapter.buildSectionedList: the display name in upper
 * case. Names with the same initial therefore compare without regard to case, so bob and Ben
 * become BOB and BEN and Ben comes first.
 */
package app.calllog;

import app.ads.overlay.NullChecks;

import kotlin.jvm.functions.Function1;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;

public final class SortKeyByName extends Lambda implements Function1 {
    public static final SortKeyByName INSTANCE = new SortKeyByName();

    @Override
    public final Object invoke(Object object) {
        String key;
        NullChecks.checkParameterIsNotNull(object, "contact");
        key = ((Contact) object).getNameToDisplay().toUpperCase();
        NullChecks.checkNotNullWithPrefix(key, "this as java.lang.String).toUpperCase()");
        return key;
    }

    public SortKeyByName() {
        super(1);
    }
}
