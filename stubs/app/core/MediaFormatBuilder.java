// Stand-in for Media3's Format.Builder (mime type and subsample offset) as the ad SDK names it.
package app.core;

public final class MediaFormatBuilder {
    public String mimeType;
    public long offsetUs = Long.MAX_VALUE;

    public MediaFormatBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }
}
