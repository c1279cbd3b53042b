// Stand-in for the Simple-Commons FingerprintTab: re-checks every 3 s whether a fingerprint is enrolled.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FingerprintTab extends RelativeLayout {
    public boolean hasFingerprints;

    public FingerprintTab(Context context) {
        this(context, null);
    }

    public FingerprintTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Checks for an enrolled fingerprint, posted again 3000 ms later while the tab is shown. */
    public void checkRegisteredFingerprints() {
        FingerprintManager manager = getContext().getSystemService(FingerprintManager.class);
        hasFingerprints = manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        if (isAttachedToWindow()) {
            postDelayed(this::checkRegisteredFingerprints, 3000);
        }
    }
}
