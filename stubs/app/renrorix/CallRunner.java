// Stand-in for Play services' API call base: the kind of call it is.
package app.renrorix;

public abstract class CallRunner {
    public final int type;

    public CallRunner(int type) {
        this.type = type;
    }
}
