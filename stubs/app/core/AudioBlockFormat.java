// Stand-in for Media3's WavFormat as the ad SDK names it (frame rate and block size).
package app.core;

public final class AudioBlockFormat {
    public final int frameRate;
    public final int blockSize;

    public AudioBlockFormat(int frameRate, int blockSize) {
        this.frameRate = frameRate;
        this.blockSize = blockSize;
    }
}
