// Stand-in for Tink's Key as the ad SDK names it.
package app.core;

public interface CryptoKey {
}
