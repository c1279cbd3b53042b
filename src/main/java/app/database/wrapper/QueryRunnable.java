/*
 * Runnable with two actions chosen by kind. Kind 0 releases the wrapped connection's helper, and
 * only null-checks the SQL string. Any other kind adds a provider's value to a lazy collection, or
 * queues the provider when the collection is not resolved yet.
 */
package app.database.wrapper;

import app.ads.overlay.NullChecks;
import app.components.LazyCollection;
import app.inject.ValueProvider;

public final class QueryRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target, arg;

    public /* synthetic */ QueryRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WrappedConnection wrappedConnection = (WrappedConnection) this.target;
                String sql = (String) this.arg;
                NullChecks.checkParameterIsNotNull(wrappedConnection, "this$0");
                NullChecks.checkParameterIsNotNull(sql, "$sql");
                wrappedConnection.helper.release();
                return;
            default:
                LazyCollection lazyCollection = (LazyCollection) this.target;
                ValueProvider provider = (ValueProvider) this.arg;
                // The resolved check and the add both happen while holding the collection's lock.
                synchronized (lazyCollection) {
                    // Providers are queued until the collection has been resolved.
                    if (lazyCollection.resolved == null) {
                        lazyCollection.pendingProviders.add(provider);
                        return;
                    }
                    // provider.get() runs while that lock is held.
                    lazyCollection.resolved.add(provider.get());
                    return;
                }
        }
    }
}
