// Stand-in for the template engine's TemplateHTMLOutputModel: HTML output in the HTML format.
package app.markup;

public final class HtmlOutput extends MarkupOutput<HtmlOutput> {
    public HtmlOutput(String plainText, String markupContent) {
        super(plainText, markupContent);
    }

    @Override
    public HtmlFormat getFormat() {
        return HtmlFormat.INSTANCE;
    }
}
