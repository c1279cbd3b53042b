/*
 * Describes JavaScript as a plain text format with its MIME type and display name; the public
 * constructor also allows instances besides INSTANCE.
 */
package app.markup;

import common.TextFormat;

public final class JavaScriptFormat extends TextFormat {
    public static final JavaScriptFormat INSTANCE = new JavaScriptFormat();

    public JavaScriptFormat() {
        super(5);
    }

    @Override
    public final String getMimeType() {
        return "application/javascript";
    }

    @Override
    public final String getDisplayName() {
        return "JavaScript";
    }
}
