// Stand-in for Play services' flag entry.
package config;

public final class ConfigEntry {
}
