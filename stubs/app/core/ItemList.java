// Stand-in for protobuf-lite's ProtobufList as the ad SDK names it.
package app.core;

public interface ItemList {
}
