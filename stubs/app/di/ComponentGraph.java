// Stand-in for a Dagger component of the ad SDK's internal graph.
package app.di;

public interface ComponentGraph {
}
