// Stand-in for the ad SDK's callback that BackgroundTask only null-checks.
package app.core;

public class NullCheckedCallback {
}
