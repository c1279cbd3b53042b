// Stand-in for the ad SDK's shaded protobuf InvalidProtocolBufferException.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class ShadedInvalidProtocolBufferException extends IOException {
    public ShadedInvalidProtocolBufferException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
