// Stand-in for Play services' ApiException: an exception carrying its Status in a.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status a;

    public ApiException(Status status) {
        super(status.a_5 + ": ");
        this.a = status;
    }
}
