// Stand-in for the ad SDK's app-info signal value.
package app.core;

public class AppInfo {
}
