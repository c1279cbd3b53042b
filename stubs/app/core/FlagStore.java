// Stand-in for the ad SDK's flag store: answers a flag's current value.
package app.core;

public final class FlagStore {
    public Object read(ConfigFlag flag) {
        return flag.getValue();
    }

    public Object lookup(ConfigFlag flag) {
        return flag.getValue();
    }
}
