/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package media;

/** Builds a media format: container and sample MIME types, subsample offset, encoder delay (timeout) and padding (cap), -1 when unknown. */
public final class FormatBuilder {
    public String containerMime;
    public String sampleMime;
    public long offsetUs = Long.MAX_VALUE;
    public int timeout = -1;
    public int cap = -1;
}
