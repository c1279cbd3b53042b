// Stand-in for the ad SDK's settings object.
package app.ads.overlay;

public class AdsSettings {
}
