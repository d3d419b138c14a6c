/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package media;

/** Builds a media format: container and sample MIME types, subsample offset. */
public final class FormatBuilder {
    public String containerMime;
    public String sampleMime;
    public long offsetUs = Long.MAX_VALUE;
}
