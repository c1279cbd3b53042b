/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package app.markup;

public class MarkupException extends RuntimeException {
}
