// Stand-in for Play services' flag supplier: get() gives the flags, currentValue() the flag's value.
package data;

public final class ValueHolder {
    public static final ValueHolder INSTANCE = new ValueHolder();
    public volatile Object value;

    public ValueHolder get() {
        return this;
    }

    public Object currentValue() {
        return value;
    }
}
