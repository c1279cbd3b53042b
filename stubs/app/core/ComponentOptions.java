// Stand-in for an ad SDK graph option (a kind).
package app.core;

public final class ComponentOptions {
    public final int kind;

    public ComponentOptions(int kind) {
        this.kind = kind;
    }
}
