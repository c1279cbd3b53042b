// Stand-in for a player listener of the ad SDK.
package app.core;

public interface PlayerListener {
}
