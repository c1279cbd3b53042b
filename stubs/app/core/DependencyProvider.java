// Stand-in for javax.inject.Provider as the ad SDK names it.
package app.core;

public interface DependencyProvider {
    Object get();
}
