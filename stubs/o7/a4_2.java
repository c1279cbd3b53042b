// Stand-in for the measurement service binder: a is the service.
package o7;

public class a4_2 {
    public final m6_2 a;

    public a4_2(m6_2 service) {
        this.a = service;
    }
}
