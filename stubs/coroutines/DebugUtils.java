// Stand-in for a shrunk provider lambda of the ad SDK's graph (a kind).
package coroutines;

public final class DebugUtils {
    public final int kind;

    public DebugUtils(int kind) {
        this.kind = kind;
    }
}
