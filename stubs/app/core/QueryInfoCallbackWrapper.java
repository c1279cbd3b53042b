// Stand-in for the ad SDK's binder wrapper around a query-info callback.
package app.core;

import app.query.QueryCallback;

public final class QueryInfoCallbackWrapper {
    public final QueryCallback callback;

    public QueryInfoCallbackWrapper(QueryCallback callback) {
        this.callback = callback;
    }
}
