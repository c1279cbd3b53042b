// Stand-in for the ad SDK's countdown: remaining runs left, listener the listener fired at zero.
package f7;

public class Countdown {
    public int remaining;
    public CountdownListener listener;
}
