// Stand-in for the measurement interpreter's command code.
package k7;

public final class CommandCode {
    public final int code;

    public CommandCode(int code) {
        this.code = code;
    }
}
