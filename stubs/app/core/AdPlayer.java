// Stand-in for the ad SDK's player: its listener set and analytics collector; CLASS_INIT_MARKER is a constant callers
// read and drop where they first touch the class (it carries nothing).
package app.core;

public class AdPlayer {
    public static final int CLASS_INIT_MARKER = 0;
    public final ListenerSet listeners = new ListenerSet();
    public final Object analyticsCollector = new AnalyticsCollector();
}
