// Stand-in for the player's renderer event dispatcher: its handler (a) and listener (b).
package app.core;

import android.os.Handler;

public class so2 {
    public final Handler a;
    public final Object b;

    public so2(Handler handler, Object listener) {
        this.a = handler;
        this.b = listener;
    }
}
