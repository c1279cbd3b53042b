package app.text;

import app.ads.overlay.NullChecks;

/**
 * CharSequence.firstOrNull of the Kotlin library, for Java callers.
 */
public class TextHelper extends TextHelperBase {
    /**
     * Returns null for an empty sequence, otherwise the first char boxed.
     */
    public static final Character firstCharOrNull(CharSequence text) {
        NullChecks.checkParameterIsNotNull(text, "<this>");
        return text.length() == 0 ? null : Character.valueOf(text.charAt(0));
    }

}
