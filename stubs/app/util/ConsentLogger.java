// Stand-in for the ad SDK's logger type that ConsentHolder.logger holds.
package app.util;

public final class ConsentLogger {
}
