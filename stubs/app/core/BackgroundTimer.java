// Stand-in for the ad SDK's background timer: sinceReset counts the time since the last reset; owner.flag.raised is the flag it sets.
package app.core;

public class BackgroundTimer {
    public long sinceReset;
    public final Owner owner = new Owner();

    public static final class Owner {
        public final Flag flag = new Flag();
    }

    public static final class Flag {
        public boolean raised;
    }
}
