// Stand-in for the player's value supplier.
package app.core;

public interface ValueSupplier {
    Object get();
}
