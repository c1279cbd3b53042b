// Stand-in for a Dagger provider of the ad SDK's app info.
package app.core;

public interface AppInfoProvider {
    AppInfo get();
}
