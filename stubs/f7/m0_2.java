// Stand-in for the ad SDK's countdown listener.
package f7;

public interface m0_2 {
    void a();
}
