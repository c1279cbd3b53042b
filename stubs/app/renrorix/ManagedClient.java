// Stand-in for Play services' managed API connection: the client and how many calls it has logged.
package app.renrorix;

import com.google.android.gms.common.api.Api;

public final class ManagedClient<O> {
    public Api.Client client;
    public int loggedCalls;
}
