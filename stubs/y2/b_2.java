// Stand-in for a merged player event lambda: the listener it is for and its kind.
package y2;

import app.core.yw0;

public final class b_2 {
    public final yw0 listener;
    public final int kind;

    public b_2(yw0 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
