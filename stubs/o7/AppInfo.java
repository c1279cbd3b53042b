// Stand-in for the measurement library's app info: its package name and consent string.
package o7;

public class AppInfo {
    public final String packageName;
    public final String consent;

    public AppInfo(String packageName, String consent) {
        this.packageName = packageName;
        this.consent = consent;
    }
}
