// Stand-in for a Dagger-generated component of the ad SDK's internal graph: keeps its parts.
package app.core;

public final class ComponentGraphImpl implements app.di.ComponentGraph {
    public final Object[] parts;

    public ComponentGraphImpl(Object... parts) {
        this.parts = parts;
    }
}
