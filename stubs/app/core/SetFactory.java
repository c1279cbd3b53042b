// Stand-in for Dagger's SetFactory as the ad SDK names it.
package app.core;

import java.util.Set;

public final class SetFactory implements DependencyProvider {
    private final Set set;

    public SetFactory(Set set) {
        this.set = set;
    }

    @Override
    public Set get() {
        return set;
    }
}
