// Stand-in for an ad SDK parcel type.
package app.ads.overlay;

public class AdMetadata {
}
