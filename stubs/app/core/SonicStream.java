// Stand-in for Media3's Sonic (PCM16 time stretching, pitch shifting and resampling) as the ad SDK names it.
package app.core;

import java.util.Arrays;

public final class SonicStream {
    private final int inputSampleRateHz;
    private final int minPeriod;
    private final int maxPeriod;
    private final short[] downSampleBuffer;
    private short[] pitchBuffer;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    public final float rate;
    public final int maxRequiredFrameCount;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public int inputFrameCount;
    public int outputFrameCount;
    public int pitchFrameCount;
    public int oldRatePosition;
    public int newRatePosition;
    public int remainingInputToCopyFrameCount;
    public int prevPeriod;
    public int prevMinDiff;
    public int minDiff;
    public int maxDiff;

    public SonicStream(int inputSampleRateHz, int channelCount, float speed, float pitch, int outputSampleRateHz) {
        this.inputSampleRateHz = inputSampleRateHz;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        rate = (float) inputSampleRateHz / outputSampleRateHz;
        minPeriod = inputSampleRateHz / 400;
        maxPeriod = inputSampleRateHz / 65;
        maxRequiredFrameCount = 2 * maxPeriod;
        downSampleBuffer = new short[maxRequiredFrameCount];
        inputBuffer = new short[maxRequiredFrameCount * channelCount];
        outputBuffer = new short[maxRequiredFrameCount * channelCount];
        pitchBuffer = new short[maxRequiredFrameCount * channelCount];
    }

    public short[] ensureSpaceForAdditionalFrames(short[] buffer, int frameCount, int additionalFrameCount) {
        int capacityFrames = buffer.length / channelCount;
        if (frameCount + additionalFrameCount <= capacityFrames) {
            return buffer;
        }
        return Arrays.copyOf(buffer, (3 * capacityFrames / 2 + additionalFrameCount) * channelCount);
    }

    public void processStreamInput() {
        int originalOutputFrameCount = outputFrameCount;
        float s = speed / pitch;
        float r = rate * pitch;
        if (s > 1.00001 || s < 0.99999) {
            changeSpeed(s);
        } else {
            copyToOutput(inputBuffer, 0, inputFrameCount);
            inputFrameCount = 0;
        }
        if (r != 1.0f) {
            adjustRate(r, originalOutputFrameCount);
        }
    }

    private void copyToOutput(short[] samples, int positionFrames, int frameCount) {
        outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, frameCount);
        System.arraycopy(samples, positionFrames * channelCount, outputBuffer, outputFrameCount * channelCount, frameCount * channelCount);
        outputFrameCount += frameCount;
    }

    private void downSampleInput(short[] samples, int position, int skip) {
        int frameCount = maxRequiredFrameCount / skip;
        int samplesPerValue = channelCount * skip;
        position *= channelCount;
        for (int i = 0; i < frameCount; i++) {
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += samples[position + i * samplesPerValue + j];
            }
            downSampleBuffer[i] = (short) (value / samplesPerValue);
        }
    }

    private int findPitchPeriodInRange(short[] samples, int position, int minPeriod, int maxPeriod) {
        int bestPeriod = 0, worstPeriod = 255, minDiff = 1, maxDiff = 0;
        position *= channelCount;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[position + i] - samples[position + period + i]);
            }
            if (diff * bestPeriod < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > maxDiff * period) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        this.minDiff = minDiff / bestPeriod;
        this.maxDiff = maxDiff / worstPeriod;
        return bestPeriod;
    }

    private int findPitchPeriod(short[] samples, int position) {
        int period;
        int skip = inputSampleRateHz > 4000 ? inputSampleRateHz / 4000 : 1;
        if (channelCount == 1 && skip == 1) {
            period = findPitchPeriodInRange(samples, position, minPeriod, maxPeriod);
        } else {
            downSampleInput(samples, position, skip);
            period = findPitchPeriodInRange(downSampleBuffer, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                period *= skip;
                int minP = Math.max(period - skip * 4, minPeriod);
                int maxP = Math.min(period + skip * 4, maxPeriod);
                if (channelCount == 1) {
                    period = findPitchPeriodInRange(samples, position, minP, maxP);
                } else {
                    downSampleInput(samples, position, 1);
                    period = findPitchPeriodInRange(downSampleBuffer, 0, minP, maxP);
                }
            }
        }
        boolean previousBetter = minDiff != 0 && prevPeriod != 0 && maxDiff <= minDiff * 3 && minDiff * 2 > prevMinDiff * 3;
        int result = previousBetter ? prevPeriod : period;
        prevMinDiff = minDiff;
        prevPeriod = period;
        return result;
    }

    private void adjustRate(float rate, int originalOutputFrameCount) {
        if (outputFrameCount == originalOutputFrameCount) {
            return;
        }
        int newSampleRate = (int) (inputSampleRateHz / rate);
        int oldSampleRate = inputSampleRateHz;
        while (newSampleRate > (1 << 14) || oldSampleRate > (1 << 14)) {
            newSampleRate /= 2;
            oldSampleRate /= 2;
        }
        // Moves the new output frames to the pitch buffer, then resamples them back to the output.
        int frameCount = outputFrameCount - originalOutputFrameCount;
        pitchBuffer = ensureSpaceForAdditionalFrames(pitchBuffer, pitchFrameCount, frameCount);
        System.arraycopy(outputBuffer, originalOutputFrameCount * channelCount, pitchBuffer, pitchFrameCount * channelCount, frameCount * channelCount);
        outputFrameCount = originalOutputFrameCount;
        pitchFrameCount += frameCount;
        for (int position = 0; position < pitchFrameCount - 1; position++) {
            while ((oldRatePosition + 1) * newSampleRate > newRatePosition * oldSampleRate) {
                outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, 1);
                for (int i = 0; i < channelCount; i++) {
                    int in = position * channelCount + i;
                    int ratio = (oldRatePosition + 1) * newSampleRate - newRatePosition * oldSampleRate;
                    int width = newSampleRate;
                    outputBuffer[outputFrameCount * channelCount + i] =
                            (short) ((ratio * pitchBuffer[in] + (width - ratio) * pitchBuffer[in + channelCount]) / width);
                }
                newRatePosition++;
                outputFrameCount++;
            }
            oldRatePosition++;
            if (oldRatePosition == oldSampleRate) {
                oldRatePosition = 0;
                // The stub resets both positions without checking that newRatePosition equals
                // newSampleRate; Media3's Sonic asserts this with checkState at this point.
                newRatePosition = 0;
            }
        }
        int removed = pitchFrameCount - 1;
        System.arraycopy(pitchBuffer, removed * channelCount, pitchBuffer, 0, (pitchFrameCount - removed) * channelCount);
        pitchFrameCount -= removed;
    }

    private void changeSpeed(float speed) {
        if (inputFrameCount < maxRequiredFrameCount) {
            return;
        }
        int frameCount = inputFrameCount;
        int positionFrames = 0;
        do {
            if (remainingInputToCopyFrameCount > 0) {
                int copied = Math.min(maxRequiredFrameCount, remainingInputToCopyFrameCount);
                copyToOutput(inputBuffer, positionFrames, copied);
                remainingInputToCopyFrameCount -= copied;
                positionFrames += copied;
            } else {
                int period = findPitchPeriod(inputBuffer, positionFrames);
                int newFrameCount;
                if (speed > 1.0) {
                    // Skips a pitch period, blending it into the next one.
                    if (speed >= 2.0f) {
                        newFrameCount = (int) (period / (speed - 1.0f));
                    } else {
                        newFrameCount = period;
                        remainingInputToCopyFrameCount = (int) (period * (2.0f - speed) / (speed - 1.0f));
                    }
                    outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, newFrameCount);
                    overlapAdd(newFrameCount, outputFrameCount, positionFrames, positionFrames + period);
                    outputFrameCount += newFrameCount;
                    positionFrames += period + newFrameCount;
                } else {
                    // Inserts a pitch period: copies it, then blends it with itself.
                    if (speed < 0.5f) {
                        newFrameCount = (int) (period * speed / (1.0f - speed));
                    } else {
                        newFrameCount = period;
                        remainingInputToCopyFrameCount = (int) (period * (2.0f * speed - 1.0f) / (1.0f - speed));
                    }
                    outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, period + newFrameCount);
                    System.arraycopy(inputBuffer, positionFrames * channelCount, outputBuffer, outputFrameCount * channelCount, period * channelCount);
                    overlapAdd(newFrameCount, outputFrameCount + period, positionFrames + period, positionFrames);
                    outputFrameCount += period + newFrameCount;
                    positionFrames += newFrameCount;
                }
            }
        } while (positionFrames + maxRequiredFrameCount <= frameCount);
        int remainingFrames = inputFrameCount - positionFrames;
        System.arraycopy(inputBuffer, positionFrames * channelCount, inputBuffer, 0, remainingFrames * channelCount);
        inputFrameCount = remainingFrames;
    }

    private void overlapAdd(int frameCount, int outPosition, int rampDownPosition, int rampUpPosition) {
        for (int i = 0; i < channelCount; i++) {
            int o = outPosition * channelCount + i, u = rampUpPosition * channelCount + i, d = rampDownPosition * channelCount + i;
            for (int t = 0; t < frameCount; t++) {
                outputBuffer[o] = (short) ((inputBuffer[d] * (frameCount - t) + inputBuffer[u] * t) / frameCount);
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }
}
