// Stand-in for Play services' ApiKey: identifies an API client in the manager's map.
package app.renrorix;

public final class ClientKey<O> {
}
