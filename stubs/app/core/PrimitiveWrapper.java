// Stand-in for Tink's primitive-constructor registration (from class, to class, constructor).
package app.core;

public final class PrimitiveWrapper {
    public final Class keyClass;
    public final Class primitiveClass;
    public final Object factory;

    public PrimitiveWrapper(Class keyClass, Class primitiveClass, Object factory) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.factory = factory;
    }
}
