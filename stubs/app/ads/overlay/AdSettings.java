// Stand-in for the ad SDK's settings singleton holding its flag store.
package app.ads.overlay;

import app.core.FlagStore;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final FlagStore flags = new FlagStore();
}
