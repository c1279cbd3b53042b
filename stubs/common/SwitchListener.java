// Stand-in for one of the ad SDK's merged provider singletons; kind picks its case.
package common;

public final class SwitchListener {
    public final int kind;

    public SwitchListener(int kind) {
        this.kind = kind;
    }
}
