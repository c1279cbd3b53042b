// Stand-in for the ad SDK's base-parameters module that holds the context provider.
package app.core;

public class BaseParamsFactory implements DependencyProvider {
    public final Object contextProvider;

    public BaseParamsFactory(Object contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return this;
    }
}
