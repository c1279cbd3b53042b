/*
 * Provider that, on each get call, builds a new ProvidedObject from the default app executor and a
 * ScheduledRunner taken from the supplied provider.
 */
package app.core;

import app.view.AppUtils;

public final class ObjectProvider implements DependencyFactory {
    public final DependencyProvider dependency;
    public final DependencyProvider delegate;

    public ObjectProvider(final DependencyProvider runnerProvider) {
        this.dependency = AppUtils.backgroundExecutor;
        this.delegate = runnerProvider;
    }

    @Override
    public final Object get() {
        final AppExecutor executor = AppExecutors.DEFAULT;
        dagger.internal.Preconditions.checkNotNullFromProvides(executor);
        // The delegate must yield a ScheduledRunner, or the cast throws.
        final ScheduledRunner runner = (ScheduledRunner) this.delegate.get();
        return new ProvidedObject(executor, runner);
    }
}
