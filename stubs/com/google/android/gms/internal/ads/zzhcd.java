// Stand-in for the ad SDK's shaded protobuf InvalidProtocolBufferException.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzhcd extends IOException {
    public zzhcd(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
