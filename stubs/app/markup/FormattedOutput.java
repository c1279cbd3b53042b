// Stand-in for the template engine's TemplateMarkupOutputModel: output that knows its format.
package app.markup;

public interface FormattedOutput<MO> {
    OutputFormat toFormat();
}
