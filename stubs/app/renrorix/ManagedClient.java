// Stand-in for Play services' managed API connection: the client and how many calls it has logged.
package app.renrorix;

import com.google.android.gms.common.api.a_2;

public final class ManagedClient<O> {
    public a_2.e_2 client;
    public int loggedCalls;
}
