// Stand-in for the ad SDK's offline ping parcel: the ping's url, written to and read from a Parcel.
package c6;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 implements Parcelable {
    public final String a;

    public a_2(String url) {
        this.a = url;
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
    }
}
