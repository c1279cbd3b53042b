// Stand-in for the ad SDK's ObjectWrapper (wraps an object for a binder call).
package app.dynamic;

public final class SignalBuilder<T> {
    public final T wrapped;

    public SignalBuilder(T wrapped) {
        this.wrapped = wrapped;
    }
}
