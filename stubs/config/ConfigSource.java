// Stand-in for Play services' flag source: the flag's current value.
package config;

public interface ConfigSource {
    Object currentConfig();
}
