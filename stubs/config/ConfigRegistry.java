// Stand-in for Play services' flag registry: its default entry.
package config;

public final class ConfigRegistry {
    public static final ConfigEntry DEFAULT = new ConfigEntry();
}
