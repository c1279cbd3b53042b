// Stand-in for Play services' BaseGmsClient: service id, connection info and whether it is connecting.
package services;

import com.google.android.gms.common.api.a_2;

public class RemoteClient<T> implements a_2.e_2 {
    public int clientVersion;
    public ConnectionInfo connectionInfo;
    public boolean connecting;

    public boolean isConnecting() {
        return connecting;
    }
}
