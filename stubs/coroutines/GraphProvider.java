// Stand-in for a shrunk provider lambda of the ad SDK's graph (a kind).
package coroutines;

public final class GraphProvider {
    public final int kind;

    public GraphProvider(int kind) {
        this.kind = kind;
    }
}
