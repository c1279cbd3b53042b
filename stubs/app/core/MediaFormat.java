// Stand-in for Media3's Format (mime type and subsample offset) as the ad SDK names it.
package app.core;

public final class MediaFormat {
    public final String mimeType;
    public final long offsetUs;

    public MediaFormat(MediaFormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.offsetUs = builder.offsetUs;
    }

    public MediaFormatBuilder toBuilder() {
        MediaFormatBuilder builder = new MediaFormatBuilder().setMimeType(mimeType);
        builder.offsetUs = offsetUs;
        return builder;
    }
}
