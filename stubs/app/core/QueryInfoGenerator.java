// Stand-in for the ad SDK's query-info generator binder.
package app.core;

public interface QueryInfoGenerator {
    void requestQueryInfo(app.dynamic.SignalBuilder context, QueryInfoRequest request, QueryInfoCallbackWrapper callback);
}
