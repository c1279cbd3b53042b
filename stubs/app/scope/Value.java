// Stand-in for the interpreter's value.
package app.scope;

public interface Value {
}
