// Stand-in for one of the ad SDK's merged provider singletons; kind picks its case.
package common;

public final class SwitchSupplier {
    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }
}
