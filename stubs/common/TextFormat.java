// Stand-in for the template engine's non-markup output format base (CSS, JSON, JavaScript).
package common;

import app.markup.OutputFormat;

public abstract class TextFormat extends OutputFormat<Object> {
    public final int kind;

    public TextFormat(int kind) {
        this.kind = kind;
    }
}
