// Stand-in for the ad SDK's scheduled executor type.
package app.core;

public interface ScheduledRunner {
}
