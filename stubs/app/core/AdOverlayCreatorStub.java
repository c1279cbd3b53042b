// Stand-in for the ad SDK's IAdOverlayCreator.Stub statics: CLASS_INIT_MARKER is read and dropped where a caller first
// touches the class (it carries nothing).
package app.core;

public final class AdOverlayCreatorStub {
    public static final int CLASS_INIT_MARKER = 0;
}
