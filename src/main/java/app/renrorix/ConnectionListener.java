/*
 * Callbacks for a connection that becomes ready or is suspended with a cause code.
 */
package app.renrorix;

public interface ConnectionListener {
    void onConnected();

    void onConnectionSuspended(int cause);
}
