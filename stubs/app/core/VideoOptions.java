// Stand-in for the ad SDK's video options parcel.
package app.core;

public class VideoOptions {
}
