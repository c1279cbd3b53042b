// Stand-in for the ad SDK's foreground listener.
package app.core;

public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
