package app.contacts.ui;

import app.calllog.CallLogResult;
import kotlin.comparisons.ComparisonsKt;
import app.text.NameValidator;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String value = ((CallLogResult) first).title;
        String firstName = value.toLowerCase();
        firstName = NameValidator.normalize(firstName);
        value = ((CallLogResult) second).title;
        value = value.toLowerCase();
        return ComparisonsKt.compareValues(firstName, NameValidator.normalize(value));
    }
}
