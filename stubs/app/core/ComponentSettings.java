// Stand-in for an ad SDK graph setting (a kind and a value).
package app.core;

public final class ComponentSettings {
    public final int kind;
    public final Object value;

    public ComponentSettings(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
