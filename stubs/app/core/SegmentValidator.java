// Stand-in for Media3's FlacFrameReader.checkAndReadFrameHeader as the ad SDK names it.
package app.core;

public final class SegmentValidator {
    private static final int[] SAMPLE_RATES = {-1, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    private static final int[] BITS_PER_SAMPLE = {-1, 8, 12, -1, 16, 20, 24, 32};

    /** Checks a FLAC frame header at data.position and reads its first sample number into info. */
    public static boolean checkFrameHeader(ParsableBytes data, SegmentIndex index, int frameStartMarker, SegmentInfo info) {
        int start = data.position;
        if (data.limit - start < 6) {
            return false;
        }
        int b0 = data.readUnsignedByte(), b1 = data.readUnsignedByte(), b2 = data.readUnsignedByte(), b3 = data.readUnsignedByte();
        if ((b0 << 8 | b1) != frameStartMarker || (b3 & 1) != 0) {
            return false;
        }
        int blockSizeKey = b2 >> 4, sampleRateKey = b2 & 0xF, channelKey = b3 >> 4, bitsKey = (b3 >> 1) & 7;
        boolean channelsOk = channelKey <= 7 ? channelKey == index.channels - 1 : channelKey <= 10 && index.channels == 2;
        if (!channelsOk || (bitsKey != 0 && BITS_PER_SAMPLE[bitsKey] != index.bitsPerSample) || blockSizeKey == 0) {
            return false;
        }
        // UTF-8 style coded frame number (fixed block size) or sample number (variable).
        int first = data.readUnsignedByte();
        int extra = first < 0x80 ? 0 : first >= 0xC0 && first < 0xE0 ? 1 : first >= 0xE0 && first < 0xF0 ? 2
                : first >= 0xF0 && first < 0xF8 ? 3 : first >= 0xF8 && first < 0xFC ? 4 : first >= 0xFC && first < 0xFE ? 5 : first == 0xFE ? 6 : -1;
        if (extra < 0 || data.position + extra >= data.limit) {
            return false;
        }
        long number = extra == 0 ? first : first & (0x3F >> extra);
        for (int i = 0; i < extra; i++) {
            int next = data.readUnsignedByte();
            if ((next & 0xC0) != 0x80) {
                return false;
            }
            number = number << 6 | (next & 0x3F);
        }
        boolean variable = (b1 & 1) == 1;
        int blockSize;
        if (blockSizeKey == 1) {
            blockSize = 192;
        } else if (blockSizeKey <= 5) {
            blockSize = 576 << (blockSizeKey - 2);
        } else if (blockSizeKey == 6) {
            blockSize = data.readUnsignedByte() + 1;
        } else if (blockSizeKey == 7) {
            blockSize = (data.readUnsignedByte() << 8 | data.readUnsignedByte()) + 1;
        } else {
            blockSize = 256 << (blockSizeKey - 8);
        }
        if (blockSize > index.maxBlockSizeSamples) {
            return false;
        }
        int sampleRate;
        if (sampleRateKey == 0) {
            sampleRate = index.sampleRate;
        } else if (sampleRateKey <= 11) {
            sampleRate = SAMPLE_RATES[sampleRateKey];
        } else if (sampleRateKey == 12) {
            sampleRate = data.readUnsignedByte() * 1000;
        } else if (sampleRateKey <= 14) {
            sampleRate = (data.readUnsignedByte() << 8 | data.readUnsignedByte()) * (sampleRateKey == 14 ? 10 : 1);
        } else {
            return false;
        }
        if (sampleRate != index.sampleRate || data.position >= data.limit) {
            return false;
        }
        int crc = 0;
        for (int i = start; i < data.position; i++) {
            crc ^= data.data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        if (crc != data.readUnsignedByte()) {
            return false;
        }
        // The stub writes info only after every check has passed, whereas Media3's
        // checkAndReadFrameHeader stores the sample number as soon as it is decoded. So in Media3
        // a later block-size, sample-rate or CRC failure still leaves the holder changed; here it
        // stays unchanged.
        info.sampleNumber = variable ? number : number * index.maxBlockSizeSamples;
        return true;
    }
}
