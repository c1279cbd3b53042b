// Stand-in for a shrunk Tink supplier interface.
package app.core;

public interface KeyFormatProvider {
    Object provide();
}
