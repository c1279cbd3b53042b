// Stand-in for Tink's key-creation registration of the KMS envelope key.
package app.core;

public class KeyFactory {
}
