/*
 * Holds one piece of output as plain text, as markup or as both, tied to a markup format that
 * subclasses supply.
 */
package app.markup;

public abstract class MarkupOutput<MO extends MarkupOutput<MO>> implements FormattedOutput<MO> {

    public final String plainText;

    public String markupContent;

    protected MarkupOutput(String plainText, String markupContent) {
        this.plainText = plainText;
        this.markupContent = markupContent;
    }

    @Override
    public final String toString() {
        // A non-null plainText is shown in place of markupContent, even when both are set.
        return "markupOutput(format=" + getFormat().getDisplayName() + ", " + (this.plainText != null ? "plainText=" + this.plainText : "markup=" + this.markupContent) + ")";
    }

    public abstract MarkupFormat<MO> getFormat();

    @Override
    public OutputFormat toFormat() {
        return getFormat();
    }
}
