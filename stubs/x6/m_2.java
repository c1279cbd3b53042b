// Stand-in for Play services' Preconditions.checkNotEmpty.
package x6;

import android.text.TextUtils;

public final class m_2 {
    public static String e(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
