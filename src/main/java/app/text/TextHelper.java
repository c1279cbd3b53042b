package app.text;

import app.ads.overlay.NullChecks;

/**
 * Text helper class.
 */
public class TextHelper extends TextHelperBase {
    /**
     * Returns null for an empty sequence, otherwise the first char boxed.
     */
    public static final Character firstCharOrNull(CharSequence $this$firstOrNull) {
        NullChecks.checkParameterIsNotNull($this$firstOrNull, "<this>");
        return $this$firstOrNull.length() == 0 ? null : Character.valueOf($this$firstOrNull.charAt(0));
    }

}
