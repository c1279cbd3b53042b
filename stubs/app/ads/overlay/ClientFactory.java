// Stand-in for the ad SDK's remote client factory.
package app.ads.overlay;

public class ClientFactory {
}
