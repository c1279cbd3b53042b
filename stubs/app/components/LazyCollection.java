// Stand-in for the components library's LazySet: providers wait in pendingProviders until the set is resolved.
package app.components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.inject.ValueProvider;

public class LazyCollection {
    public volatile Set<Object> resolved;
    public final Set<ValueProvider> pendingProviders = ConcurrentHashMap.newKeySet();
}
