// Stand-in for the ad SDK's client settings holding its flag store.
package app.ads.overlay;

import app.core.FlagStore;

public final class ClientSettings {
    public static final ClientSettings defaults = new ClientSettings();
    public final FlagStore flags = new FlagStore();
}
