// Stand-in for a configuration source the ad SDK's graph is given.
package app.core;

public interface ConfigSource {
}
