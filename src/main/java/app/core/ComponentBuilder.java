/*
 * Collects the modules for a dependency component and creates the component when build is called.
 * Modules are assigned to the public fields directly or through the two setters, which return the
 * builder for chaining, so build must come last. The network, core, storage, host, user and
 * session modules are required. The lazy cache falls back to a default, and the config and event
 * sources may stay null.
 */
package app.core;

import app.ads.overlay.AdOverlayHandler;
import app.cache.LazyCache;
import app.defaults.CacheDefaults;
import coroutines.GraphProvider;

public final class ComponentBuilder implements ComponentFactory {
    public EventSource eventSource;
    public ConfigSource configProvider;
    public CoreModule coreModule;
    public HostModule hostModule;
    public NetworkModule networkModule;
    public LazyCache lazyCache;
    public SessionModule sessionModule;
    public StorageModule storageModule;
    public UserModule userModule;

    public final ApplicationModule applicationModule;

    public ComponentBuilder(final ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public final BuiltComponent build() {
        // Each check throws if its field is still null, so a missing required module fails at
        // build time rather than later.
        dagger.internal.Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.coreModule, CoreModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.storageModule, StorageModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.hostModule, HostModule.class);
        // Only the cache gets a default; a null here is replaced instead of rejected.
        if (this.lazyCache == null) {
            this.lazyCache = CacheDefaults.newLazyCache();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(this.userModule, UserModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.sessionModule, SessionModule.class);
        final ApplicationModule applicationModule = this.applicationModule;
        // The settings, options, overlay handler and graph provider are created fresh on every
        // build call, so separate builds do not share them.
        return new BuiltComponentImpl(applicationModule, this.userModule, this.sessionModule, new ComponentSettings(5, null), new ComponentOptions(7), new AdOverlayHandler(3), new GraphProvider(13), this.networkModule, this.coreModule, this.lazyCache, this.storageModule, this.hostModule, this.configProvider, this.eventSource);
    }

    @Override
    public final ComponentFactory setConfig(final ConfigSource configProvider) {
        this.configProvider = configProvider;
        return this;
    }

    @Override
    public final ComponentFactory setEvents(final EventSource eventSource) {
        this.eventSource = eventSource;
        return this;
    }
}
