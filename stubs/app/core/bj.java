// Stand-in for the ad SDK's app-foreground tracker: lock c, foreground d, tracking e, listeners f.
package app.core;

import java.util.ArrayList;

public class bj {
    public final Object c = new Object();
    public boolean d, e;
    public final ArrayList<cj> f = new ArrayList<>();
}
