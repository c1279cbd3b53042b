/*
 * Runs interleaved short samples through a SonicStream to change playback speed, pitch and sample
 * rate. configure records the input and output formats and flags the change; flush then builds a
 * new stream, or zeroes the counters of the existing one, and must run before input is queued.
 * queueInput copies samples into the stream and processes them, getOutput drains processed frames
 * into a reusable direct buffer, and queueEndOfStream pads with silence to push out the tail.
 * isActive tells whether any change is needed, and reset restores every field.
 */
package app.core;

import com.google.android.gms.internal.ads.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

public final class SpeedAudioProcessor implements AudioProcessor {
    /**
     * Set by configure so flush builds a new stream; only reset clears it.
     */
    public boolean formatChanged;
    /**
     * Bytes queued since the last flush or reset.
     */
    public long inputBytes;
    public AudioFormat inputFormat;
    public boolean inputEnded;
    /**
     * A value of 1 means no change; isActive counts values within 0.0001 of 1 as unchanged, for
     * speed and pitch alike.
     */
    public float speed;
    public float pitch;
    /**
     * -1 keeps the input sample rate.
     */
    public int requestedSampleRate;
    public AudioFormat outputFormat;
    /**
     * Direct buffer in native byte order, reused across getOutput calls and reallocated when too
     * small; shortOutputBuffer is its short view.
     */
    public ByteBuffer outputBuffer;
    public ShortBuffer shortOutputBuffer;
    /**
     * Buffer the next getOutput returns; it holds the empty buffer between drains.
     */
    public ByteBuffer pendingOutput;
    public SonicStream sonic;
    /**
     * Formats in effect for the current stream, copied from the configured ones at flush.
     */
    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;
    public long outputBytes;

    public SpeedAudioProcessor() {
        super();
        this.speed = 1f;
        this.pitch = 1f;
        AudioFormat notSet = AudioFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        ByteBuffer emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = emptyBuffer;
        this.shortOutputBuffer = emptyBuffer.asShortBuffer();
        this.pendingOutput = emptyBuffer;
        this.requestedSampleRate = -1;
    }

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        // Only encoding 2 is accepted. Any other format throws UnhandledAudioFormatException
        // carrying that format.
        if(inputAudioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }

        // The output keeps the channel count and takes the requested rate, or the input rate when
        // none is set; 44100 Hz stereo in with no request gives 44100 Hz stereo out.
        AudioFormat outputAudioFormat = new AudioFormat((this.requestedSampleRate == -1 ? inputAudioFormat.sampleRate : this.requestedSampleRate), inputAudioFormat.channelCount, 2);
        this.inputFormat = inputAudioFormat;
        this.outputFormat = outputAudioFormat;
        // Stream creation waits until flush.
        this.formatChanged = true;
        return outputAudioFormat;
    }

    @Override
    public void flush() {
        // A stream exists only for an active processor; when inactive, sonic is left as it is.
        if(this.isActive()) {
            this.pendingInputFormat = this.inputFormat;
            this.pendingOutputFormat = this.outputFormat;
            if(this.formatChanged) {
                // A changed format needs a new stream built for the new rates and channel count.
                this.sonic = new SonicStream(this.pendingInputFormat.sampleRate, this.pendingInputFormat.channelCount, this.speed, this.pitch, this.pendingOutputFormat.sampleRate);
            }
            else if(this.sonic != null) {
                // With the format unchanged, clearing the counters and pitch state drops buffered
                // audio without allocating a new stream.
                this.sonic.inputFrameCount = 0;
                this.sonic.outputFrameCount = 0;
                this.sonic.pitchFrameCount = 0;
                this.sonic.oldRatePosition = 0;
                this.sonic.newRatePosition = 0;
                this.sonic.remainingInputToCopyFrameCount = 0;
                this.sonic.prevPeriod = 0;
                this.sonic.prevMinDiff = 0;
                this.sonic.minDiff = 0;
                this.sonic.maxDiff = 0;
            }
        }

        // Pending output and byte counts are cleared either way, and input is accepted again.
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public ByteBuffer getOutput() {
        if(this.sonic != null) {
            int samples = this.sonic.outputFrameCount * this.sonic.channelCount;
            // Two bytes per sample: 100 stereo frames give 200 samples, or 400 bytes.
            int outputSize = samples + samples;
            if(outputSize > 0) {
                // Reallocates to exactly the needed size when the buffer is too small; otherwise
                // reuses it after clearing both views.
                if(this.outputBuffer.capacity() < outputSize) {
                    this.outputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                    this.shortOutputBuffer = this.outputBuffer.asShortBuffer();
                }
                else {
                    this.outputBuffer.clear();
                    this.shortOutputBuffer.clear();
                }

                ShortBuffer shortBuffer = this.shortOutputBuffer;
                // Copies as many whole frames as fit, and at most all that are available.
                int frames = Math.min(shortBuffer.remaining() / this.sonic.channelCount, this.sonic.outputFrameCount);
                shortBuffer.put(this.sonic.outputBuffer, 0, this.sonic.channelCount * frames);
                this.sonic.outputFrameCount -= frames;
                // Moves any frames left unread to the front of the stream's output array.
                System.arraycopy(this.sonic.outputBuffer, frames * this.sonic.channelCount, this.sonic.outputBuffer, 0, this.sonic.outputFrameCount * this.sonic.channelCount);
                this.outputBytes += ((long)outputSize);
                // Writing through the short view leaves the byte buffer at position 0, so this
                // limit exposes exactly the copied bytes.
                this.outputBuffer.limit(outputSize);
                this.pendingOutput = this.outputBuffer;
            }
        }

        // Each buffer is handed out once; the next call returns the empty buffer unless new frames
        // arrived.
        ByteBuffer byteBuffer = this.pendingOutput;
        this.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isActive() {
        boolean active = false;
        // A sample rate of -1 means not configured, which is inactive.
        if(this.outputFormat.sampleRate != -1) {
            // With speed and pitch both within 0.0001 of 1, only a sample rate change makes the
            // processor active: speed 1.5 is active at any rate, and speed 1 and pitch 1 from
            // 48000 to 44100 Hz is active too.
            if(!(Math.abs(this.speed + -1f) >= 0.0001f) && !(Math.abs(this.pitch + -1f) >= 0.0001f)) {
                if(this.outputFormat.sampleRate != this.inputFormat.sampleRate) {
                    return true;
                }
            }
            else {
                active = true;
            }
        }

        return active;
    }

    @Override
    public boolean isEnded() {
        // Ended once end of stream was queued and the stream, if there is one, has no output
        // frames left.
        return this.inputEnded && (this.sonic == null || this.sonic.outputFrameCount * this.sonic.channelCount + this.sonic.outputFrameCount * this.sonic.channelCount == 0);
    }

    @Override
    public void queueEndOfStream() {
        int paddingFrames;
        if(this.sonic != null) {
            int inputFrames = this.sonic.inputFrameCount;
            int index = 0;
            // Estimates the output frames that the remaining input should yield, rounded, on top
            // of the frames already produced; the padded output is later capped at this number.
            // For 1000 input frames at speed 2, pitch 1 and rate 1, with no output pending, this
            // gives (1000/2 + 0)/1 + 0.5, so 500 frames.
            int expectedOutputFrames = this.sonic.outputFrameCount + (int)((((float)inputFrames) / (this.sonic.speed / this.sonic.pitch) + this.sonic.pitchFrameCount) / (this.sonic.rate * this.sonic.pitch) + 0.5f);
            // Grows the input buffer so it can hold the padding after the current frames.
            this.sonic.inputBuffer = this.sonic.ensureSpaceForAdditionalFrames(this.sonic.inputBuffer, inputFrames, this.sonic.maxRequiredFrameCount + (this.sonic.maxRequiredFrameCount + inputFrames));
            // Pad the input with silence so the remaining samples can be processed.
            while(true) {
                paddingFrames = this.sonic.maxRequiredFrameCount + this.sonic.maxRequiredFrameCount;
                if(index >= paddingFrames * this.sonic.channelCount) {
                    break;
                }
                this.sonic.inputBuffer[this.sonic.channelCount * inputFrames + index] = 0;
                ++index;
            }

            // The silence counts as input, so processing can consume the real tail.
            this.sonic.inputFrameCount += paddingFrames;
            this.sonic.processStreamInput();
            // Output produced from silence beyond the estimate is dropped.
            if(this.sonic.outputFrameCount > expectedOutputFrames) {
                this.sonic.outputFrameCount = expectedOutputFrames;
            }

            // Clears leftover input and pitch state so nothing carries past the end.
            this.sonic.inputFrameCount = 0;
            this.sonic.remainingInputToCopyFrameCount = 0;
            this.sonic.pitchFrameCount = 0;
        }

        // Marks the end even when there is no stream.
        this.inputEnded = true;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        if(!inputBuffer.hasRemaining()) {
            return;
        }

        SonicStream sonic = this.sonic;
        // flush must have created a stream first; otherwise this throws NullPointerException.
        Objects.requireNonNull(sonic);
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        int remaining = inputBuffer.remaining();
        this.inputBytes += ((long)remaining);
        int channelCount = sonic.channelCount;
        // Whole frames only: 1001 shorts of stereo make 500 frames.
        int frames = shortBuffer.remaining() / channelCount;
        int samples = channelCount * frames;
        // Appends exactly samples shorts after the existing input frames; (samples + samples) / 2
        // equals samples.
        shortBuffer.get(sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(sonic.inputBuffer, sonic.inputFrameCount, frames), sonic.inputFrameCount * sonic.channelCount, (samples + samples) / 2);
        sonic.inputFrameCount += frames;
        sonic.processStreamInput();
        // The position moves past every remaining byte, including an odd byte or a partial frame.
        inputBuffer.position(inputBuffer.position() + remaining);
    }

    @Override
    public void reset() {
        // Returns to the constructed state, and also drops the stream, the format flag, the
        // counters and the end mark.
        this.speed = 1f;
        this.pitch = 1f;
        AudioFormat notSet = AudioFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        ByteBuffer emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = emptyBuffer;
        this.shortOutputBuffer = emptyBuffer.asShortBuffer();
        this.pendingOutput = emptyBuffer;
        this.requestedSampleRate = -1;
        this.formatChanged = false;
        this.sonic = null;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }
}
