// Stand-in for one of the ad SDK's shrunk callback interfaces (an event and a supplier method).
package app.core;

public interface HandlerInvoker {
    void handleEvent(Object o);

    Object provide();
}
