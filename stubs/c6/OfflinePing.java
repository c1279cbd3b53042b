// Stand-in for the ad SDK's offline ping parcel: the ping's url, written to and read from a Parcel.
package c6;

import android.os.Parcel;
import android.os.Parcelable;

public final class OfflinePing implements Parcelable {
    public final String url;

    public OfflinePing(String url) {
        this.url = url;
    }

    public static final Creator<OfflinePing> CREATOR = new Creator<OfflinePing>() {
        @Override
        public OfflinePing createFromParcel(Parcel in) {
            return new OfflinePing(in.readString());
        }

        @Override
        public OfflinePing[] newArray(int size) {
            return new OfflinePing[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
    }
}
