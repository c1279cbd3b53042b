package app.contacts;

import sorting.ValueComparisons;
import app.contacts.models.CallLogResult;

import java.util.Comparator;

/**
 * Orders CallLogResult items by their type field via compareValues.
 */
public final class ContactNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ValueComparisons.compareValues(((CallLogResult) t).type, ((CallLogResult) t2).type);
    }
}
