// Stand-in for the ad SDK's shaded Tink Serialization.
package app.core;

public interface SerializedParameters {
}
