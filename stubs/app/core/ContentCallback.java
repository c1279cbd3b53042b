// Stand-in for the ad SDK's FullScreenContentCallback (shown, failed to show, dismissed).
package app.core;

import app.adcore.ShowError;

public abstract class ContentCallback {
    public void onStart() {
    }

    public void onError(ShowError error) {
    }

    public void onStop() {
    }
}
