// Stand-in for the ad SDK's player: its listener set (k) and analytics collector (p); U is a class constant.
package app.core;

public class tl2 {
    public static int U;
    public final ak1 k = new ak1();
    public final Object p = new un2();
}
