// Stand-in for the ad SDK's listener callback taking one value.
package app.core;

public interface si1 {
    void a_6(Object value);
}
