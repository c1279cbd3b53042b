// Stand-in for a marker interface of the ad SDK that MessageDialog implements.
package i6;

public interface SdkMarker {
}
