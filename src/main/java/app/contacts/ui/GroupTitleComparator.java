/*
 * Orders ContactGroup objects by title, case-insensitively and after normalizeString, for the
 * sorted group list. Both arguments must be ContactGroup, or the cast throws.
 */
package app.contacts.ui;

import app.contacts.models.ContactGroup;
import kotlin.comparisons.ComparisonsKt;
import com.simplemobiletools.commons.extensions.StringKt;

import java.util.Comparator;

public final class GroupTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // A null title throws NullPointerException at toLowerCase.
        String value = ((ContactGroup) first).title;
        String firstName = value.toLowerCase();
        firstName = StringKt.normalizeString(firstName);
        value = ((ContactGroup) second).title;
        value = value.toLowerCase();
        return ComparisonsKt.compareValues(firstName, StringKt.normalizeString(value));
    }
}
