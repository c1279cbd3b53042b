// Stand-in for the ad SDK's AdRequest internal data.
package app.ads.overlay;

public class RequestData {
}
