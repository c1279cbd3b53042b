// Stand-in for the ad SDK's offline-dialog dismiss callback.
package app.dialog;

public interface DismissCallback {
    void onDismissed();
}
