// Stand-in for the ad SDK's status with its code.
package app.core;

public final class SignalStatus {
    public final int code;

    public SignalStatus(int code) {
        this.code = code;
    }
}
