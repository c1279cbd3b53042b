// Stand-in for the Google Mobile Ads SDK's initialization listener of AdsSettingsManager.
package overlay;

public final class InitializationListener {
    public final AdsSettingsManager manager;

    public InitializationListener(AdsSettingsManager manager) {
        this.manager = manager;
    }
}
