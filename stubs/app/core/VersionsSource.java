// Stand-in for the ad SDK's client-versions signal source.
package app.core;

public class VersionsSource {
}
