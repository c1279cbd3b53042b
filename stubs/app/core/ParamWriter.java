// Stand-in for the ad SDK's signal-writer interface.
package app.core;

public interface ParamWriter {
    void write(Object target);
}
