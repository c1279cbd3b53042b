/*
 * Provider that, on each get call, builds a ViewComponentTask from the default executor, the
 * host's view group, a context and a set of views taken from the three supplied providers.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import app.view.AppUtils;

import java.util.Set;

public final class ViewComponentProvider implements DependencyFactory {
    public final DependencyProvider scheduler;
    public final DependencyProvider host;
    public final DependencyProvider context;
    public final DependencyProvider views;

    public ViewComponentProvider(final DependencyProvider host, final DependencyProvider context, final DependencyProvider views) {
        this.scheduler = AppUtils.backgroundExecutor;
        this.host = host;
        this.context = context;
        this.views = views;
    }

    @Override
    public final ViewComponentTask get() {
        final AppExecutor executor = AppExecutors.DEFAULT;
        dagger.internal.Preconditions.checkNotNullFromProvides(executor);
        // host and views are cast to concrete provider types, so they must be a ViewGroupProvider
        // and a SetFactory; context is called through get and its result is cast to Context.
        final ViewGroup viewGroup = ((ViewGroupProvider) host).getViewGroup();
        final Context applicationContext = (Context) context.get();
        final Set set = ((SetFactory) views).get();
        return new ViewComponentTask(executor, viewGroup, applicationContext, set);
    }
}
