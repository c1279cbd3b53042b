// Stand-in for the ad SDK's listener callback taking one value.
package app.core;

public interface ValueCallback {
    void onValue(Object value);
}
