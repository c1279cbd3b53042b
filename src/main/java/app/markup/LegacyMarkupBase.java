/*
 * Declares a deprecated abstract base that adds nothing to OutputBase.
 */
package app.markup;

@Deprecated
public abstract class LegacyMarkupBase extends OutputBase {
}
