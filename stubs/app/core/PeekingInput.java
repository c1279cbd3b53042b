// Stand-in for Media3's ExtractorInput (skip and peek-fully part) as the ad SDK names it.
package app.core;

public interface PeekingInput extends ExtractorInput {
    boolean advancePeekPosition(int length, boolean allowEndOfInput);

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void skipFully(int length);
}
