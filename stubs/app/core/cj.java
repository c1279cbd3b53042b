// Stand-in for the ad SDK's foreground listener.
package app.core;

public interface cj {
    void d(boolean foreground);
}
