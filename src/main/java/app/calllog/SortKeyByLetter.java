/*
 * Gives the first sort key for ContactsAdapter.buildSectionedList, derived from the first
 * character of a contact's display name.
 */
package app.calllog;

import app.ads.overlay.NullChecks;
import app.text.TextHelper;

import kotlin.jvm.functions.Function1;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;

public final class SortKeyByLetter extends Lambda implements Function1 {
    public static final SortKeyByLetter INSTANCE = new SortKeyByLetter();

    @Override
    public final Object invoke(Object object) {
        NullChecks.checkParameterIsNotNull(object, "contact");
        Character charOrNull = TextHelper.firstCharOrNull(((Contact) object).getNameToDisplay());
        // letters sort by their upper case form, other characters after them and empty names last
        return charOrNull == null ? '\uffff' : Character.isLetter(charOrNull) ?
                Character.toUpperCase(charOrNull) : '\ufffe';
    }

    public SortKeyByLetter() {
        super(1);
    }
}
