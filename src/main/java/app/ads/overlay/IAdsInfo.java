/*
 * Binder-compatible interface with two string getters: a display name and a summary.
 */
package app.ads.overlay;

import android.os.IInterface;

public interface IAdsInfo extends IInterface {
    String getDisplayName ();
    String getSummary();
}
