// Stand-in for Media3's ExtractorInput (position and peek part) as the ad SDK names it.
package app.core;

public interface ExtractorInput {
    long getPosition();

    long getPeekPosition();

    long getLength();

    int peek(byte[] target, int offset, int length);

    void resetPeekPosition();
}
