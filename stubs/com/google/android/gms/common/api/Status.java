// Stand-in for Play services' Status: a status code (a_5) and its connection result (d), if any.
package com.google.android.gms.common.api;

import connection.ConnectionOutcome;

public final class Status {
    public final int a_5;
    public final ConnectionOutcome d;

    public Status(int statusCode, ConnectionOutcome connectionResult) {
        this.a_5 = statusCode;
        this.d = connectionResult;
    }
}
