// Stand-in for the player's component listener: a is its player.
package app.core;

public class ql2 {
    public final tl2 a;

    public ql2(tl2 player) {
        this.a = player;
    }
}
