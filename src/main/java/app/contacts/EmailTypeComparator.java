package app.contacts;

import kotlin.comparisons.ComparisonsKt;
import app.model.EmailEntry;

import java.util.Comparator;

/**
 * Orders EmailEntry items by their type field via compareValues.
 */
public final class EmailTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((EmailEntry) t).type, ((EmailEntry) t2).type);
    }
}
