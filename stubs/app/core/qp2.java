// Stand-in for the ad SDK's background timer: W counts the time since the last reset; m.a.a1 is the flag it sets.
package app.core;

public class qp2 {
    public long W;
    public final Owner m = new Owner();

    public static final class Owner {
        public final Flag a = new Flag();
    }

    public static final class Flag {
        public boolean a1;
    }
}
