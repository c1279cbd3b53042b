package app.markup;

public abstract class MarkupOutput<MO extends MarkupOutput<MO>> implements FormattedOutput<MO> {

    /**
     * Final and null, so toString always takes the markup branch.
     */
    public final String plainText = null;

    public String truncateMarker = "<span class='truncateTerminator'>[&#8230;]</span>";

    @Override
    public final String toString() {
        return "markupOutput(format=" + getFormat().getDisplayName() + ", " + (this.plainText != null ? "plainText=" + this.plainText : "markup=" + this.truncateMarker) + ")";
    }

    public abstract MarkupFormat<MO> getFormat();

    /**
     * Exposes the markup-specific format through the general FormattedOutput contract.
     */
    @Override
    public OutputFormat toFormat() {
        return getFormat();
    }
}
