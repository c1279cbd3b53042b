// Stand-in for the ad SDK's client singleton.
package app.ads.overlay;

public final class AdsSdk {
    public static final AdsSdk INSTANCE = new AdsSdk();
    public final AdsSettings settings = new AdsSettings();
}
