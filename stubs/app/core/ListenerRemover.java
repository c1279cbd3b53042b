// Stand-in for the player's listener registration handle.
package app.core;

public interface ListenerRemover {
    void unregister();
}
