// Stand-in for the ad SDK's signal callback binder.
package app.core;

public interface SignalCallback {
}
