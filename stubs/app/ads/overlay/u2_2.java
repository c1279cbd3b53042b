// Stand-in for the player's merged dispatcher runnable: hands an audio sink error to the analytics collector (event 1014).
package app.ads.overlay;

import app.core.ql2;
import app.core.so2;
import app.core.un2;

public final class u2_2 implements Runnable {
    public final so2 dispatcher;
    public final f7.a_2 error;
    public final int kind;

    public u2_2(so2 dispatcher, f7.a_2 error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        un2 collector = (un2) ((ql2) dispatcher.b).a.p;
        collector.z(collector.D(), 1014, error);
    }
}
