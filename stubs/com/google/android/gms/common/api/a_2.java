// Stand-in for Play services' Api, whose Client type is e_2.
package com.google.android.gms.common.api;

public final class a_2 {
    public interface e_2 {
    }
}
