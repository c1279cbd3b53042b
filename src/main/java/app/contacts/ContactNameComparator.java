package app.contacts;

import kotlin.comparisons.ComparisonsKt;
import app.contacts.models.CallLogResult;

import java.util.Comparator;

/**
 * Orders CallLogResult items by their type field via compareValues.
 */
public final class ContactNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((CallLogResult) t).type, ((CallLogResult) t2).type);
    }
}
