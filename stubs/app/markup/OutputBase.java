// Stand-in for the template engine's output base class that LegacyMarkupBase extends; no members.
package app.markup;

public abstract class OutputBase {
}
