// Stand-in for the ad SDK's IObjectWrapper binder (wraps an object).
package app.ads.dynamic;

public final class ObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
