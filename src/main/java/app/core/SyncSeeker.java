/*
 * Search step for TimestampSeeker that finds frames by a 16-bit sync word and reads sample numbers
 * from their headers. searchForTimestamp scans for the frame at the current position and for the
 * next frame at least a minimum frame size further on. It then reports whether the target sample
 * lies between the two, at or after the second, or before the first; findNextFrameSample does the
 * scanning for both.
 */
package app.core;

public final class SyncSeeker implements SegmentSearcher {
    public final SegmentIndex segmentIndex;
    public final int syncWord;
    /**
     * Passed to checkFrameHeader; once a header passes, findNextFrameSample returns its
     * sampleNumber.
     */
    public final SegmentInfo fallbackSegment;

    public SyncSeeker(SegmentIndex segmentIndex, int syncWord) {
        super();
        this.segmentIndex = segmentIndex;
        this.syncWord = syncWord;
        this.fallbackSegment = new SegmentInfo();
    }

    @Override  // app.core.SegmentSearcher
    public SearchResult searchForTimestamp(ExtractorInput input, long value) {
        long minFrameSize = (long)this.segmentIndex.minFrameSize;
        long inputPosition = input.getPosition();
        long firstSample = this.findNextFrameSample(input);
        long firstPeekPosition = input.getPeekPosition();
        ((PeekingInput)input).advancePeekPosition(Math.max(6, ((int)minFrameSize)), false);
        long secondSample = this.findNextFrameSample(input);
        long secondPeekPosition = input.getPeekPosition();
        // Target between the frames: found at the first frame. Samples 4096 and 8192 with target
        // 5000 give that frame's start position.
        if(firstSample <= value && secondSample > value) {
            return SearchResult.targetFoundResult(firstPeekPosition);
        }

        // Target at or past the second frame: the search moves forward, keeping that frame's
        // sample and position.
        if(secondSample <= value) {
            return SearchResult.underestimatedResult(secondSample, secondPeekPosition);
        }

        // Target before the first frame: bounded by the first frame's sample and the position
        // where this call began.
        return SearchResult.overestimatedResult(firstSample, inputPosition);
    }

    /**
     * Keeps no search state, so there is nothing to reset.
     */
    @Override  // app.core.SegmentSearcher
    public void reset() {
    }

    /**
     * Moves the peek position forward one byte at a time until a header passes validation, and
     * leaves it at that frame's start, returning the frame's sample number. When 6 or fewer bytes
     * remain, it moves the peek position to the end and returns the total sample count.
     */
    public long findNextFrameSample(ExtractorInput input) {
        while(input.getPeekPosition() < input.getLength() + -6L) {
            SegmentIndex segmentIndex = this.segmentIndex;
            int syncWord = this.syncWord;
            SegmentInfo nextPacketInfo = this.fallbackSegment;
            long peekPosition = input.getPeekPosition();
            byte[] headerData = new byte[2];
            PeekingInput peekingInput = (PeekingInput)input;
            peekingInput.peekFully(headerData, 0, 2, false);
            // Compares the first two bytes, read big-endian, with the sync word.
            if(((headerData[0] & 0xff) << 8 | headerData[1] & 0xff) == syncWord) {
                // Copies the sync bytes into a 16-byte buffer and peeks up to 14 more, stopping
                // early at end of input.
                ParsableBytes parsableWrapper = new ParsableBytes(0x10);
                System.arraycopy(headerData, 0, parsableWrapper.data, 0, 2);
                byte[] data = parsableWrapper.data;
                int totalRead;
                int bytesRead;
                for(totalRead = 0; totalRead < 14; totalRead += bytesRead) {
                    bytesRead = input.peek(data, 2 + totalRead, 14 - totalRead);
                    if(bytesRead == -1) {
                        break;
                    }
                }

                parsableWrapper.setLimit(totalRead);
                // Peeking moved the position, so it is rewound to the candidate start before
                // validating; on success the loop exits with the position there.
                input.resetPeekPosition();
                peekingInput.advancePeekPosition(((int)(peekPosition - input.getPosition())), false);
                if(SegmentValidator.checkFrameHeader(parsableWrapper, segmentIndex, syncWord, nextPacketInfo)) {
                    break;
                }
            }
            else {
                input.resetPeekPosition();
                peekingInput.advancePeekPosition(((int)(peekPosition - input.getPosition())), false);
            }

            // No valid header here, so the next byte is tried.
            peekingInput.advancePeekPosition(1, false);
        }

        if(input.getPeekPosition() >= input.getLength() + -6L) {
            long remaining = input.getLength() - input.getPeekPosition();
            ((PeekingInput)input).advancePeekPosition(((int)remaining), false);
            return this.segmentIndex.totalSamples;
        }

        return this.fallbackSegment.sampleNumber;
    }
}
