package app.contacts.ui;

/**
 * c() casts provider to p5.c_2, so any other provider type throws ClassCastException.
 */
public final class ValueSupplier implements NotificationAdapter.Listener, q5.a_2.a_3 {
    public final Object provider;

    @Override // q5.a_2.a_3
    public final Object c() {
        return ((p5.c_2) this.provider).a();
    }

    public ValueSupplier(Object obj) {
        this.provider = obj;
    }
}
