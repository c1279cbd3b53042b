// Stand-in for the ad SDK's signal listener, told a status.
package app.core;

public interface in0 {
    void X0(j80 status);
}
