// Stand-in for the interpreter's binder: a scope with the value bound.
package app.scope;

public interface ScopeBinder {
    Scope bind(Value value);
}
