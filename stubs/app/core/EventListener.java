// Stand-in for the player's event listener.
package app.core;

public interface EventListener {

}
