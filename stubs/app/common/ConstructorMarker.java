// Stand-in for the synthetic constructor marker the ad SDK's shrinker leaves.
package app.common;

public class ConstructorMarker {
}
