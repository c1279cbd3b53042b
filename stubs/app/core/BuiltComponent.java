// Stand-in for a Dagger component of the ad SDK's internal graph.
package app.core;

public interface BuiltComponent {
}
