// Stand-in for the components library's Provider: gives a value on demand.
package app.inject;

public interface ValueProvider<T> {
    T get();
}
