/*
 * Describes JSON as a plain text format with the application/json MIME type, its display name and
 * a shared INSTANCE.
 */
package app.markup;

import common.TextFormat;

public final class JsonFormat extends TextFormat {
    public static final JsonFormat INSTANCE = new JsonFormat();

    public JsonFormat() {
        super(5);
    }

    @Override
    public final String getMimeType() {
        return "application/json";
    }

    @Override
    public final String getDisplayName() {
        return "JSON";
    }
}
