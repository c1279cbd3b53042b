// Stand-in for the ad SDK's runtime service registry.
package app.runtime;

import app.util.DeviceUtil;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final DeviceUtil deviceUtil = new DeviceUtil();
}
