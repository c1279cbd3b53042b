// Stand-in for the ad SDK's player: its listener set and analytics collector.
package app.core;

public class AdPlayer {
    public final ListenerSet listeners = new ListenerSet();
    public final Object analyticsCollector = new AnalyticsCollector();
}
