// Stand-in for the player's request handler.
package app.core;

public interface RequestHandler {
    Object handle(Object payload);
}
