// Stand-in for the ad SDK's event reporter.
package app.core;

public interface EventReporter {
    void report(Object event);
}
