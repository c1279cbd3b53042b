/*
 * Describes the CSS text format with its MIME type and display name, and offers a shared INSTANCE.
 */
package app.markup;

import common.TextFormat;

public final class CssFormat extends TextFormat {
    public static final CssFormat INSTANCE = new CssFormat();

    public CssFormat() {
        super(5);
    }

    @Override
    public final String getMimeType() {
        return "text/css";
    }

    @Override
    public final String getDisplayName() {
        return "CSS";
    }
}
