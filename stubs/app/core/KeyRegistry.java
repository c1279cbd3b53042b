// Stand-in for Tink's primitive registry holder.
package app.core;

public final class KeyRegistry {
    public static final RegistryEntry entry = new RegistryEntry();
}
