/*
 * Checks each markup format singleton's fixed mime type and display name, HTML escaping, and how
 * HtmlOutput prints whichever of markup or plain text it holds.
 */
package app.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MarkupFormatsTest {
    @Test
    public void formatsHaveNamesMimeTypesAndEscaping() {
        assertEquals("text/html HTML", HtmlFormat.INSTANCE.getMimeType() + " " + HtmlFormat.INSTANCE.getDisplayName());
        assertEquals("text/css CSS", CssFormat.INSTANCE.getMimeType() + " " + CssFormat.INSTANCE.getDisplayName());
        assertEquals("application/json JSON", JsonFormat.INSTANCE.getMimeType() + " " + JsonFormat.INSTANCE.getDisplayName());
        assertEquals("application/javascript JavaScript",
                JavaScriptFormat.INSTANCE.getMimeType() + " " + JavaScriptFormat.INSTANCE.getDisplayName());
        // HTML escaping turns the five special characters into entities, with &#39; for the
        // apostrophe, and leaves non-ASCII text such as é unchanged.
        assertEquals("&lt;a title=&quot;x&#39;s&quot;&gt;A &amp; B&lt;/a&gt; é",
                HtmlFormat.INSTANCE.escape("<a title=\"x's\">A & B</a> é"));
        // CSS escaping leaves angle brackets untouched.
        assertEquals("a<b", CssFormat.INSTANCE.escape("a<b"));
    }

    @Test
    public void markupOutputPrintsItsContent() {
        HtmlOutput markup = new HtmlOutput(null, "<b>hi</b>");
        // toString shows the markup when it is present and the plain text otherwise, labelling the
        // format HTML in both cases.
        assertEquals("markupOutput(format=HTML, markup=<b>hi</b>)", markup.toString());
        assertEquals("markupOutput(format=HTML, plainText=hi)", new HtmlOutput("hi", null).toString());
        assertSame(HtmlFormat.INSTANCE, markup.toFormat());
    }
}
