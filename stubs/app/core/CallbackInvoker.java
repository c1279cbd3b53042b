// Stand-in for one of the ad SDK's shrunk one-method callback interfaces.
package app.core;

public interface CallbackInvoker {
    void handleEvent(Object o);
}
