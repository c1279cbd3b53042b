/*
 * Checks seeking in FLAC-style streams built in memory: a sync seeker that reads frame headers,
 * and a timestamp seeker that binary-searches byte positions with it. Every frame is 100 bytes and
 * holds 192 samples, so frame f starts at byte 100 × f and at sample 192 × f. The timestamp seeker
 * returns 1 while it needs the input moved to the holder's position, and the test then reopens the
 * stream there.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class MediaSeekTest {
    private static final int FRAME = 100;
    private static final int FRAMES = 50;
    private static final SegmentIndex INDEX = new SegmentIndex(192, 16, 44100, 1, 16, FRAMES * 192L);

    /** FLAC frames of 100 bytes: a fixed-block-size header (sync, frame number, CRC-8), then zeros. */
    private static byte[] flac() {
        byte[] data = new byte[FRAMES * FRAME];
        for (int f = 0; f < FRAMES; f++) {
            byte[] header = {(byte) 0xFF, (byte) 0xF8, 0x10, 0x00, (byte) f};
            // CRC-8 over the five header bytes, bit by bit from the most significant bit, with
            // polynomial 7 and a zero start; the result fills byte 5 so the seeker accepts the
            // header.
            int crc = 0;
            for (byte b : header) {
                crc ^= b & 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 7) & 0xFF : (crc << 1) & 0xFF;
                }
            }
            System.arraycopy(header, 0, data, f * FRAME, 5);
            data[f * FRAME + 5] = (byte) crc;
        }
        return data;
    }

    /**
     * A fresh stream over the generated bytes with its read position moved to position.
     */
    private static ByteArrayExtractorInput at(long position) {
        ByteArrayExtractorInput input = new ByteArrayExtractorInput(flac());
        input.skipFully((int) position);
        return input;
    }

    @Test
    public void syncSeekerFindsTargetOrSaysUnderOrOverestimated() {
        SyncSeeker seeker = new SyncSeeker(INDEX, 0xFFF8);
        // Byte 1000 is frame 10, samples 1920 to 2111; the target 1925 lies inside it, so the
        // result is found, type 0, at byte 1000.
        SearchResult found = seeker.searchForTimestamp(at(1000), 10 * 192 + 5);
        assertEquals(0, found.type);
        assertEquals(1000, found.bytePositionToUpdate);
        // From byte 0 the frame ends before the target, so the result is type −2 pointing at the
        // next frame, sample 192 at byte 100.
        SearchResult under = seeker.searchForTimestamp(at(0), 10 * 192 + 5);
        assertEquals(-2, under.type);
        assertEquals(192, under.timestampToUpdate);
        assertEquals(100, under.bytePositionToUpdate);
        // Target 100 lies before frame 10's first sample 1920, so the result is type −1 with that
        // frame's sample and byte.
        SearchResult over = seeker.searchForTimestamp(at(1000), 100);
        assertEquals(-1, over.type);
        assertEquals(1920, over.timestampToUpdate);
        assertEquals(1000, over.bytePositionToUpdate);
    }

    @Test
    public void corruptHeaderIsSkippedAndEndGivesTotalSamples() {
        byte[] data = flac();
        // Incrementing byte 105 breaks frame 1's CRC, so its header is rejected.
        data[105]++; // CRC of frame 1
        ByteArrayExtractorInput input = new ByteArrayExtractorInput(data);
        // Peeking from byte 1 skips frame 0's header and the broken frame 1 is passed over, so the
        // next valid frame is 2, sample 384, at byte 200.
        input.advancePeekPosition(1, false);
        assertEquals(2 * 192, new SyncSeeker(INDEX, 0xFFF8).findNextFrameSample(input));
        assertEquals(200, input.getPeekPosition());
        // From byte 4950 no complete frame is left, so the result is the total sample count, 9600,
        // with the peek at the end, byte 5000.
        ByteArrayExtractorInput end = at(FRAMES * FRAME - 50);
        assertEquals(FRAMES * 192L, new SyncSeeker(INDEX, 0xFFF8).findNextFrameSample(end));
        assertEquals(FRAMES * FRAME, end.getPeekPosition());
    }

    @Test
    public void binarySearchNarrowsToTheTargetFrame() {
        // Time is the sample number here.
        TimestampSeeker seeker = new TimestampSeeker(t -> t, new SyncSeeker(INDEX, 0xFFF8), FRAMES * 192L,
                0, FRAMES * 192L, 0, FRAMES * FRAME, FRAME, 16);
        // Target sample 7124 lies in frame 37, which starts at byte 3700.
        long target = 37 * 192 + 20;
        seeker.updateSegment(target);
        PositionHolder holder = new PositionHolder();
        ByteArrayExtractorInput input = at(0);
        int seeks = 0;
        // Each return of 1 means reposition and search again; the cap of 20 stops a search that
        // never converges.
        while (seeker.seek(input, holder) == 1) {
            input = at(holder.position);
            seeks++;
            assertTrue(seeks < 20);
        }
        assertEquals(37 * FRAME, input.getPosition());
        // Once the target frame is reached, the search segment is cleared.
        assertFalse(seeker.hasSegment());
    }
}
