// Stand-in for the player's component listener, holding its player.
package app.core;

public class ComponentListener {
    public final AdPlayer player;

    public ComponentListener(AdPlayer player) {
        this.player = player;
    }
}
