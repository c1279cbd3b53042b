// Stand-in for Tink's PrimitiveConstructor function as the ad SDK names it.
package app.core;

public interface PrimitiveFactory {
    Object createPrimitive(CryptoKey key) throws java.security.GeneralSecurityException;
}
