// Stand-in for a merged analytics event lambda: its event time, payload and kind.
package b3;

import app.core.in2;
import app.core.zk2;

public final class i_2 {
    public final in2 eventTime;
    public final zk2 payload;
    public final int kind;

    public i_2(in2 eventTime, zk2 payload, int kind) {
        this.eventTime = eventTime;
        this.payload = payload;
        this.kind = kind;
    }
}
