// Stand-in for the template engine's OutputFormat: a named format with a MIME type; text formats escape nothing.
package app.markup;

public abstract class OutputFormat<MO> {
    public abstract String getMimeType();

    public abstract String getDisplayName();

    public String escape(String str) {
        return str;
    }
}
