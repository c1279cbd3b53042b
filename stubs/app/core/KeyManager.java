// Stand-in for Tink's LegacyKeyManagerImpl (type URL, key class, material type, key parser).
package app.core;

public final class KeyManager {
    public final String typeUrl;
    public final Class keyClass;
    public final KeyMaterialType keyMaterialType;
    public final Object parser;

    public KeyManager(String typeUrl, Class keyClass, KeyMaterialType keyMaterialType, Object parser) {
        this.typeUrl = typeUrl;
        this.keyClass = keyClass;
        this.keyMaterialType = keyMaterialType;
        this.parser = parser;
    }
}
