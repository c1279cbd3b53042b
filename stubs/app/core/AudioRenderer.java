// Stand-in for the player's audio renderer; renderer.eventDispatcher is its event dispatcher.
package app.core;

public class AudioRenderer {
    public final Renderer renderer;

    public AudioRenderer(RendererEventDispatcher dispatcher) {
        this.renderer = new Renderer(dispatcher);
    }

    public static final class Renderer {
        public final RendererEventDispatcher eventDispatcher;

        Renderer(RendererEventDispatcher dispatcher) {
            this.eventDispatcher = dispatcher;
        }
    }
}
