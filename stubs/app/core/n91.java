// Stand-in for the ad SDK's signal collector, told a failure with its code.
package app.core;

public interface n91 {
    void u4(String message, int code);
}
