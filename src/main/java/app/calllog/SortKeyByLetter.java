package app.calllog;

import app.ads.overlay.NullChecks;
import app.text.TextHelper;

import uc.ViewCallback;
import app.contacts.models.CallLogGroup;
import vc.FunctionBase;

/**
 * Primary sort key for buildSectionedList. Contacts with the same key are ordered by
 * SortKeyByName.
 */
public final class SortKeyByLetter extends FunctionBase implements ViewCallback {
    public static final SortKeyByLetter INSTANCE = new SortKeyByLetter();

    @Override
    public final Object invoke(Object object) {
        NullChecks.checkParameterIsNotNull(object, "contact");
        Character charOrNull = TextHelper.firstCharOrNull(((CallLogGroup) object).getNameToDisplay());
        // letters sort by their upper case form, other characters after them and empty names last
        char c = charOrNull == null ? '\uffff' : Character.isLetter(charOrNull) ?
                Character.toUpperCase(charOrNull) : '\ufffe';
        return c;
    }

    public SortKeyByLetter() {
        super(1);
    }
}
