// Stand-in for the ad SDK's AdRequest under the name this package uses.
package app.ads.overlay;

public class AdRequest {
}
