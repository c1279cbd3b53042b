// Stand-in for Play services' BaseGmsClient: service id, connection info and whether it is connecting.
package services;

import com.google.android.gms.common.api.Api;

public class RemoteClient<T> implements Api.Client {
    public int clientVersion;
    public ConnectionInfo connectionInfo;
    public boolean connecting;

    public boolean isConnecting() {
        return connecting;
    }
}
