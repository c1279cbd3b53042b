/*
 * Orders PhoneNumberEntry items by their type field using compareValues. Any other element type
 * fails the cast.
 */
package app.contacts;

import kotlin.comparisons.ComparisonsKt;
import app.model.PhoneNumberEntry;

import java.util.Comparator;

public final class PhoneNumberTypeComparator<T> implements Comparator {

    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((PhoneNumberEntry) t).type, ((PhoneNumberEntry) t2).type);
    }
}
