// Stand-in for the ad SDK's AdOverlayInfoParcel (the fields the overlay launch reads): with no overlayListener,
// a type 4 parcel opens its click target directly and hands intentListener to the intent launcher.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import app.ads.launch.LaunchIntentInfo;
import app.ads.overlay.OverlayAdListener;
import app.core.AdOverlayHook;

public final class AdOverlayInfoParcel implements Parcelable {
    public LaunchIntentInfo launchInfo;
    public OverlayAdListener adListener;
    public Object overlayListener;
    public Host host;
    public Object intentListener;
    public int type;
    public VersionInfo versionInfo = new VersionInfo();
    public AdOverlayHook hook;

    public interface Host {
        Activity getActivity();
    }

    public static final class VersionInfo {
        public boolean useClientJar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(versionInfo.useClientJar ? 1 : 0);
    }
}
