// Stand-in for the ad SDK's IAdOverlayCreator.Stub statics.
package app.core;

public final class AdOverlayCreatorStub {
    public static int interfaceCode;
}
