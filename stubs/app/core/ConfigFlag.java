// Stand-in for the ad SDK's configuration flag (a value with a default).
package app.core;

public final class ConfigFlag {
    public volatile Object value;

    public ConfigFlag(Object defaultValue) {
        this.value = defaultValue;
    }

    public Object getValue() {
        return value;
    }

    public Object currentValue() {
        return value;
    }
}
