/* Stand-in for a bundled SVG library internal (machine-made name); called members only. */
package svg;

/** Length units; the names are the lower-case unit suffixes, percent stands for '%'. */
public enum NetworkInitializer {
    px, em, ex, in, cm, mm, pt, pc, percent
}
