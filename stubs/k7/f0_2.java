// Stand-in for the measurement interpreter's command code.
package k7;

public final class f0_2 {
    public final int a;

    public f0_2(int code) {
        this.a = code;
    }
}
