package app.calllog;

import app.ads.overlay.NullChecks;

import kotlin.jvm.functions.Function1;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;

/**
 * Secondary sort key, the upper-cased display name. Contacts sharing an initial sort
 * case-insensitively, e.g. "adam" before "Anna".
 */
public final class SortKeyByName extends Lambda implements Function1 {
    public static final SortKeyByName INSTANCE = new SortKeyByName();

    @Override
    public final Object invoke(Object object) {
        String str;
        NullChecks.checkParameterIsNotNull(object, "contact");
        str = ((Contact) object).getNameToDisplay().toUpperCase();
        NullChecks.checkNotNullWithPrefix(str, "this as java.lang.String).toUpperCase()");
        return str;
    }

    public SortKeyByName() {
        super(1);
    }
}
