// Stand-in for protobuf's TextFormatEscaper.ByteSequence: bytes read by index.
package data;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
