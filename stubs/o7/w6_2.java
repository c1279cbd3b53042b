// Stand-in for the measurement library's app info: package a and its consent string O.
package o7;

public class w6_2 {
    public final String a;
    public final String O;

    public w6_2(String packageName, String consent) {
        this.a = packageName;
        this.O = consent;
    }
}
