// Stand-in for the player's analytics event time.
package app.core;

public class AnalyticsEventTime {
}
