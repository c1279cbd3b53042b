// Stand-in for a shrunk Tink constructor lambda (a kind).
package app.crypto;

public final class WrapperFactory {
    public final int kind;

    public WrapperFactory(int kind) {
        this.kind = kind;
    }
}
