// Stand-in for Play services' Api, with its Client type.
package com.google.android.gms.common.api;

public final class Api {
    public interface Client {
    }
}
