/*
 * Describes HTML as a markup format that produces HtmlOutput, with its MIME type, its display name
 * and entity escaping of plain text.
 */
package app.markup;

public final class HtmlFormat extends MarkupFormat<HtmlOutput> {
    public static final HtmlFormat INSTANCE = new HtmlFormat();

    @Override
    public final String getMimeType() {
        return "text/html";
    }

    @Override
    public final String getDisplayName() {
        return "HTML";
    }

    @Override
    public final String escape(String str) {
        return text.Escaper.escape(str, text.Escaper.HTML_ENTITIES);
    }
}
