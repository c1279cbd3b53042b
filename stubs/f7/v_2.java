// Stand-in for the ad SDK's countdown: l runs left, g the listener fired at zero.
package f7;

public class v_2 {
    public int l;
    public m0_2 g;
}
