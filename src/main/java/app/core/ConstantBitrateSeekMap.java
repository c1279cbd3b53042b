/*
 * Maps playback times to byte offsets for audio stored as fixed-size blocks that each hold the
 * same number of frames. The constructor derives the block count from the data range and the
 * duration from that count. getSeekPoints picks the block at or before the requested time and adds
 * the following block unless the time is reached exactly or the block is the last one.
 */
package app.core;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap implements SeekMap {

    public final AudioBlockFormat format;
    public final int framesPerBlock;
    public final long dataStart;
    public final long blockCount;
    public final long durationUs;

    public ConstantBitrateSeekMap(AudioBlockFormat format, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.framesPerBlock = framesPerBlock;
        this.dataStart = dataStartPosition;
        // Integer division drops any trailing partial block; for example, 1000 data bytes in
        // 256-byte blocks give 3 blocks.
        this.blockCount = (dataEndPosition - dataStartPosition) / format.blockSize;
        this.durationUs = blockToTimeUs(blockCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    public final long blockToTimeUs(long blockIndex) {
        return MediaUtil.scaleLong(blockIndex * framesPerBlock, 1000000L, format.frameRate, RoundingMode.FLOOR);
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long totalBlocks = blockCount;
        // Clamped to the range 0 to blockCount - 1. For example, a frame rate of 8000, 500 frames
        // per block and 130000 us give 1040000000 / 500000000 = 2.
        long nearestBlock = Math.max(0, Math.min(timeUs * format.frameRate / (1000000L * framesPerBlock), totalBlocks - 1));
        long positionOffset = nearestBlock * format.blockSize;
        long timePosition = blockToTimeUs(nearestBlock);
        SeekPoint startPoint = new SeekPoint(timePosition, positionOffset + dataStart);
        // A single point is returned when the block starts at or after the requested time, or when
        // there is no later block to pair with it.
        if (timePosition >= timeUs || nearestBlock == totalBlocks - 1) {
            return new SeekPoints(startPoint, startPoint);
        }
        long nextBlock = nearestBlock + 1;
        long nextPosition = blockToTimeUs(nextBlock);
        long nextOffset = nextBlock * format.blockSize + dataStart;
        SeekPoint seekPoint = new SeekPoint(nextPosition, nextOffset);
        return new SeekPoints(startPoint, seekPoint);
    }
}
