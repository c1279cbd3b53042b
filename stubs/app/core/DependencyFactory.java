// Stand-in for Dagger's Factory as the ad SDK names it.
package app.core;

public interface DependencyFactory {
    Object get();
}
