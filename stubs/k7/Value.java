// Stand-in for the measurement interpreter's value.
package k7;

public interface Value {
}
