/*
 * Seeks within a stream by narrowing a byte range toward a target time. updateSegment sets up a
 * search range for a target, unless one for the same time already exists; seek needs it and then
 * loops. Each pass skips the input to the guessed byte position, asks the SegmentSearcher how the
 * timestamp there compares, and shrinks the floor or the ceiling, until the range is within the
 * threshold or the target is hit. A return of 1 means the caller must move the input to the
 * position placed in the PositionHolder and call again; 0 means the input is already there.
 */
package app.core;

import app.util.Assertions;

public class TimestampSeeker {
    public final SegmentProvider segmentProvider;
    public final SegmentSearcher reader;
    /**
     * Range width in bytes at or below which the search stops at the floor.
     */
    public final int searchThreshold;
    /**
     * Search state for the current target; null when there is none, and cleared whenever a search
     * ends.
     */
    public Segment currentSegment;

    public TimestampSeeker(IndexSource indexSource, SegmentSearcher segmentSearcher, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int searchThreshold) {
        super();
        this.reader = segmentSearcher;
        this.searchThreshold = searchThreshold;
        this.segmentProvider = new SegmentProvider(indexSource, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
    }

    public final int seek(ExtractorInput input, PositionHolder seekPosition) {
        while(true) {
            Segment segment = this.currentSegment;
            Assertions.checkNotNull(segment);
            long startPosition = segment.floorBytePosition;
            long endPosition = segment.ceilingBytePosition;
            long nextSearchPosition = segment.nextSearchBytePosition;
            // Floor 1000, ceiling 1500 and threshold 600 give a width of 500, so the search ends
            // at byte 1000.
            if(endPosition - startPosition <= this.searchThreshold) {
                this.reset();
                return TimestampSeeker.resultForPosition(input, startPosition, seekPosition);
            }

            // Backwards or too far to skip: the caller must move the input to the guessed byte.
            if(!TimestampSeeker.trySkipTo(input, nextSearchPosition)) {
                return TimestampSeeker.resultForPosition(input, nextSearchPosition, seekPosition);
            }

            // Lets the searcher peek from the position just reached.
            input.resetPeekPosition();
            SearchResult result = this.reader.searchForTimestamp(input, segment.targetTimePosition);
            // Type -3 ends the search at the guessed position.
            if(result.type == -3) {
                this.reset();
                return TimestampSeeker.resultForPosition(input, nextSearchPosition, seekPosition);
            }

            // Type -2 raises the floor to the returned time and byte, and the next guess is made
            // between the new floor and the ceiling.
            if(result.type == -2) {
                long lastBytePosition = result.timestampToUpdate;
                segment.floorTimePosition = result.timestampToUpdate;
                segment.floorBytePosition = result.bytePositionToUpdate;
                segment.nextSearchBytePosition = Segment.calculateNextSearchBytePosition(segment.targetTimePosition, lastBytePosition, segment.ceilingTimePosition, result.bytePositionToUpdate, segment.ceilingBytePosition, segment.approxBytesPerFrame);
            }
            else if(result.type == -1) {
                long lastBytePosition = result.timestampToUpdate;
                segment.ceilingTimePosition = result.timestampToUpdate;
                segment.ceilingBytePosition = result.bytePositionToUpdate;
                segment.nextSearchBytePosition = Segment.calculateNextSearchBytePosition(segment.targetTimePosition, segment.floorTimePosition, lastBytePosition, segment.floorBytePosition, result.bytePositionToUpdate, segment.approxBytesPerFrame);
            }
            else {
                // Any other type is a hit: the input skips to the reported byte if it is close
                // enough, and the search ends there.
                TimestampSeeker.trySkipTo(input, result.bytePositionToUpdate);
                this.reset();
                return TimestampSeeker.resultForPosition(input, result.bytePositionToUpdate, seekPosition);
            }
        }
    }

    public static final boolean trySkipTo(ExtractorInput input, long position) {
        long bytesToSkip = position - input.getPosition();
        // Skips forward only, by at most 0x40000 bytes: 100000 bytes ahead is skipped, while
        // 300000 bytes ahead or any move backwards returns false.
        if(bytesToSkip >= 0L && bytesToSkip <= 0x40000L) {
            ((PeekingInput)input).skipFully(((int)bytesToSkip));
            return true;
        }

        return false;
    }

    public static final int resultForPosition(ExtractorInput input, long position, PositionHolder seekPosition) {
        // 0 when the input is already at the position; otherwise the position is stored and 1 is
        // returned.
        if(position == input.getPosition()) {
            return 0;
        }

        seekPosition.position = position;
        return 1;
    }

    public final boolean hasSegment() {
        return this.currentSegment != null;
    }

    public final void updateSegment(long targetTimestampUs) {
        // The segment is kept when the target time is unchanged, so repeated calls continue the
        // same search; otherwise the search starts over from the provider's full bounds, with the
        // target converted by the index source.
        if(this.currentSegment == null || this.currentSegment.seekTimeUs != targetTimestampUs) {
            SegmentProvider segmentProvider = this.segmentProvider;
            this.currentSegment = new Segment(targetTimestampUs, segmentProvider.indexSource.timeUsToTargetTime(targetTimestampUs), segmentProvider.floorTimePosition, segmentProvider.ceilingTimePosition, segmentProvider.floorBytePosition, segmentProvider.ceilingBytePosition, segmentProvider.approxBytesPerFrame);
        }
    }

    public final void reset() {
        this.currentSegment = null;
        // Also resets the searcher so the next search starts fresh.
        this.reader.reset();
    }
}
