// Stand-in for the ad SDK's shaded Media3 AudioProcessor.UnhandledAudioFormatException.
package com.google.android.gms.internal.ads;

import app.core.AudioFormat;

public class UnhandledAudioFormatException extends Exception {
    public final AudioFormat inputAudioFormat;

    public UnhandledAudioFormatException(AudioFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
