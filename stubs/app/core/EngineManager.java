// Stand-in for the ad SDK's JavaScript engine loader state.
package app.core;

public class EngineManager {
    public final Object lock = new Object();
    public int state;
    public EventReporter reporter;
}
