// Stand-in for the player's listener-set event: delivers itself to one listener.
package app.core;

public interface EventDispatcher {
    void accept(Object listener);
}
