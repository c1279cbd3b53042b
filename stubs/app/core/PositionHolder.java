// Stand-in for Media3's PositionHolder as the ad SDK names it.
package app.core;

public final class PositionHolder {
    public long position;
}
