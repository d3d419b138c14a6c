/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The media source factory (DefaultMediaSourceFactory): its data source factory and its extractors factory. */
package media;

public final class AppHolder {
    public final Object dataSourceFactory;
    public final extraction.ExtractorSet extractorsFactory;

    public AppHolder(Object dataSourceFactory, extraction.ExtractorSet extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
