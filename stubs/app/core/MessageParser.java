// Stand-in for protobuf-lite's Parser as the ad SDK names it.
package app.core;

public interface MessageParser {
    LiteMessageBase parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException;
}
