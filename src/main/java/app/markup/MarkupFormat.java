/*
 * Declares the abstract base for output formats whose results are MarkupOutput subclasses.
 */
package app.markup;

public abstract class MarkupFormat<MO extends MarkupOutput> extends OutputFormat<MO> {
}
