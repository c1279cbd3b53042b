// Stand-in for an ad SDK configuration value holding one int.
package app.core;

public final class IntConfig {
    public final int value;

    public IntConfig(int value) {
        this.value = value;
    }
}
