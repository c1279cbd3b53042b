/*
 * Orders ImEntry items by their type field using compareValues. Any other element type fails the
 * cast.
 */
package app.contacts;

import kotlin.comparisons.ComparisonsKt;
import app.model.ImEntry;

import java.util.Comparator;

public final class ImTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((ImEntry) t).type, ((ImEntry) t2).type);
    }
}
