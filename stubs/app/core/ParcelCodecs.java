// Stand-in for the ad SDK's parcel helpers: nullable parcelables, binders, and the no-data-left check.
package app.core;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodecs {
    public static Parcelable createParcelable(Parcel in, Parcelable.Creator<?> creator) {
        return in.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(in);
    }

    public static void enforceNoDataAvail(Parcel in) {
        int left = in.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void writeParcelable(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            value.writeToParcel(out, 0);
        }
    }

    public static void writeStrongBinder(Parcel out, IInterface value) {
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
