// Stand-in for a Dagger-generated component of the ad SDK's internal graph: keeps its parts.
package app.core;

public final class BuiltComponentImpl implements BuiltComponent {
    public final Object[] parts;

    public BuiltComponentImpl(Object... parts) {
        this.parts = parts;
    }
}
