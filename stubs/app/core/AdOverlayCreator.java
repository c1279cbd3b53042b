// Stand-in for the ad SDK's IAdOverlayCreator binder interface.
package app.core;

import android.os.IInterface;

public interface AdOverlayCreator extends IInterface {
}
