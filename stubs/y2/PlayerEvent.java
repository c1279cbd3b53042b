// Stand-in for a merged player event lambda: the listener it is for and its kind.
package y2;

import app.core.PlayerListener;

public final class PlayerEvent {
    public final PlayerListener listener;
    public final int kind;

    public PlayerEvent(PlayerListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
