/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The ad SDK's copy of the media source factory (DefaultMediaSourceFactory), made for its context and extractors. */
package sourcefactory;

import android.content.Context;

public final class SourceFactory {
    public final Context context;
    public final extractorconfig.ExtractorConfig extractors;

    public SourceFactory(Context context, extractorconfig.ExtractorConfig extractors) {
        this.context = context;
        this.extractors = extractors;
    }
}
