// Stand-in for Glide's ResourceTranscoder, with the tree's Options.
package transcode;

import com.bumptech.glide.load.engine.Resource;

import app.transform.Options;

public interface Transcoder {
    Resource passThrough(Resource resource, Options options);
}
