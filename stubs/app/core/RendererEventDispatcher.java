// Stand-in for the player's renderer event dispatcher: its handler and listener.
package app.core;

import android.os.Handler;

public class RendererEventDispatcher {
    public final Handler handler;
    public final Object listener;

    public RendererEventDispatcher(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
