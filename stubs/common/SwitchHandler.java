// Stand-in for one of the ad SDK's merged provider singletons; kind picks its case.
package common;

public final class SwitchHandler {
    public final int kind;

    public SwitchHandler(int kind) {
        this.kind = kind;
    }
}
