// Stand-in for Tink's KeyData.KeyMaterialType as the ad SDK names it.
package app.core;

public enum KeyMaterialType {
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}
