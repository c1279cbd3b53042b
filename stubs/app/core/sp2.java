// Stand-in for the player's audio renderer; a.P0 is its event dispatcher.
package app.core;

public class sp2 {
    public final Renderer a;

    public sp2(so2 dispatcher) {
        this.a = new Renderer(dispatcher);
    }

    public static final class Renderer {
        public final so2 P0;

        Renderer(so2 dispatcher) {
            this.P0 = dispatcher;
        }
    }
}
