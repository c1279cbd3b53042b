// Stand-in for the ad SDK's shaded protobuf ExtensionRegistryLite.
package app.core;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoRegistry {
    public static final ProtoRegistry EMPTY = new ProtoRegistry(ExtensionRegistryLite.getEmptyRegistry());
    public final ExtensionRegistryLite registry;

    private ProtoRegistry(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
