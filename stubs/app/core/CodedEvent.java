// Stand-in for the ad SDK's coded event (a code and a payload).
package app.core;

public final class CodedEvent {
    public final int code;
    public final Object payload;

    public CodedEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
