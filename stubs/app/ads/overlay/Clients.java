// Stand-in for the ad SDK's client registry.
package app.ads.overlay;

public final class Clients {
    public static final Clients registry = new Clients();
    public final ClientFactory factory = new ClientFactory();
}
