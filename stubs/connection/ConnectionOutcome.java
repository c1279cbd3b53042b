// Stand-in for Play services' ConnectionResult: its error code.
package connection;

public final class ConnectionOutcome {
    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }
}
