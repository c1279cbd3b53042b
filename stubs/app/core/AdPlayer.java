// Stand-in for the ad SDK's player: its listener set and analytics collector; U is a class constant.
package app.core;

public class AdPlayer {
    public static int U;
    public final ListenerSet listeners = new ListenerSet();
    public final Object analyticsCollector = new AnalyticsCollector();
}
