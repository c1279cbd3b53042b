// Stand-in for the ad SDK's countdown listener.
package f7;

public interface CountdownListener {
    void onZero();
}
