// Stand-in for one of the ad SDK's merged provider singletons; kind picks its case.
package common;

public final class SwitchCallback {
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }
}
