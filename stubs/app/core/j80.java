// Stand-in for the ad SDK's status with its code.
package app.core;

public final class j80 {
    public final int a;

    public j80(int code) {
        this.a = code;
    }
}
