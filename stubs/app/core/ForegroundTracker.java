// Stand-in for the ad SDK's app-foreground tracker: its lock, foreground and tracking state, and listeners.
package app.core;

import java.util.ArrayList;

public class ForegroundTracker {
    public final Object lock = new Object();
    public boolean foreground, tracking;
    public final ArrayList<ForegroundListener> listeners = new ArrayList<>();
}
