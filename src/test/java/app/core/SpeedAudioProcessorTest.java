/*
 * Drives SpeedAudioProcessor through configure, flush, queueInput, queueEndOfStream and getOutput
 * using a synthetic mono tone with one short per frame, then counts the frames that come out.
 * Setting a speed other than 1 or a requestedSampleRate makes the processor active and scales the
 * frame count. flush discards queued output and the ended state. reset also restores speed 1 and
 * drops the sonic instance.
 */
package app.core;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.UnhandledAudioFormatException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class SpeedAudioProcessorTest {
    /**
     * Fills a direct, native-order buffer with frames samples of a 220 Hz sine at 44100 Hz and
     * amplitude 8000. flip is required so the consumer reads the shorts from position 0 rather
     * than from the end.
     */
    private static ByteBuffer tone(int frames) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(frames * 2).order(ByteOrder.nativeOrder());
        for (int i = 0; i < frames; i++) {
            buffer.putShort((short) (8000 * Math.sin(2 * Math.PI * 220 * i / 44100.0)));
        }
        buffer.flip();
        return buffer;
    }

    /**
     * flush first clears whatever configure left behind. The loop then feeds ten 4410-frame chunks
     * (44100 frames in total) and drains getOutput after each one. After end of stream the tail is
     * drained and isEnded must hold. The byte total is halved because each frame is one short.
     */
    private static int outputFrames(SpeedAudioProcessor processor, int inputFrames) {
        processor.flush();
        int bytes = 0;
        for (int i = 0; i < inputFrames; i += 4410) {
            processor.queueInput(tone(4410));
            bytes += processor.getOutput().remaining();
        }
        processor.queueEndOfStream();
        bytes += processor.getOutput().remaining();
        assertTrue(processor.isEnded());
        return bytes / 2;
    }

    @Test
    public void speedTwoHalvesTheFrames() throws Exception {
        SpeedAudioProcessor processor = new SpeedAudioProcessor();
        processor.speed = 2f;
        AudioFormat out = processor.configure(new AudioFormat(44100, 1, 2));
        assertEquals(44100, out.sampleRate);
        assertTrue(processor.isActive());
        // At speed 2, 44100 input frames should give about 22050 output frames, with a tolerance
        // of 2 percent (441 frames).
        assertEquals(22050, outputFrames(processor, 44100), 22050 * 0.02);
    }

    @Test
    public void resamplingAtSpeedOneAndInactiveAtOne() throws Exception {
        SpeedAudioProcessor processor = new SpeedAudioProcessor();
        processor.configure(new AudioFormat(44100, 1, 2));
        assertFalse(processor.isActive());
        // Speed stays at 1 and configure alone leaves the processor inactive. Asking for half the
        // input rate activates it and halves the frame count.
        processor.requestedSampleRate = 22050;
        processor.configure(new AudioFormat(44100, 1, 2));
        assertTrue(processor.isActive());
        assertEquals(22050, outputFrames(processor, 44100), 22050 * 0.02);
    }

    @Test
    public void flushDropsOutputAndResetForgetsEverything() throws Exception {
        SpeedAudioProcessor processor = new SpeedAudioProcessor();
        processor.speed = 0.5f;
        processor.configure(new AudioFormat(44100, 1, 2));
        processor.flush();
        processor.queueInput(tone(4410));
        processor.queueEndOfStream();
        // A flush after end of stream must clear both the ended flag and the queued output.
        processor.flush();
        assertFalse(processor.isEnded());
        assertEquals(0, processor.getOutput().remaining());
        processor.reset();
        assertEquals(1f, processor.speed, 0);
        assertFalse(processor.isActive());
        assertEquals(null, processor.sonic);
        try {
            // A format whose encoding field is 4 is refused, and the exception carries that
            // rejected input format.
            processor.configure(new AudioFormat(44100, 1, 4));
            fail();
        } catch (UnhandledAudioFormatException expected) {
            assertEquals(4, expected.inputAudioFormat.encoding);
        }
    }
}
