// Stand-in for a Tink registry entry.
package app.core;

public class RegistryEntry {
}
