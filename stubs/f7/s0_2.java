// Stand-in for the player's listener holder: b is the player's component listener.
package f7;

public class s0_2 {
    public final Object b;

    public s0_2(Object listener) {
        this.b = listener;
    }
}
