// Stand-in for a Dagger module of the ad SDK's internal graph.
package app.core;

public class SessionModule {
}
