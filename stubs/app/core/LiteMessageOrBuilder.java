// Stand-in for protobuf-lite's MessageLiteOrBuilder as the ad SDK names it.
package app.core;

public interface LiteMessageOrBuilder {
}
