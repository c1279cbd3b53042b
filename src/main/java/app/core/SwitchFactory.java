/*
 * Provider whose get returns a new IntConfig(2) when kind is 0 and a new VersionsSource for any
 * other kind.
 */
package app.core;

public final class SwitchFactory implements DependencyFactory {
    public final int kind;

    public SwitchFactory(final int factoryType) {
        this.kind = factoryType;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new IntConfig(2);
            default:
                return new VersionsSource();
        }
    }
}
