// Stand-in for the player's listener holder: listener is the player's component listener.
package f7;

public class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
