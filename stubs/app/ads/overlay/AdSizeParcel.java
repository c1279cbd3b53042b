// Stand-in for the ad SDK's AdSizeParcel.
package app.ads.overlay;

public final class AdSizeParcel {
    public final String formatString;

    private AdSizeParcel(String formatString) {
        this.formatString = formatString;
    }

    public static AdSizeParcel appOpen() {
        return new AdSizeParcel("reward_mb");
    }
}
