// Stand-in for protobuf-lite's empty immutable ProtobufList as the ad SDK names it.
package app.core;

public final class ImmutableItemList implements ItemList {
    public static final ImmutableItemList EMPTY = new ImmutableItemList();
}
