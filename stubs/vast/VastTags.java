/* Stand-in for a bundled VAST parser internal (machine-made name); called members only. */
package vast;

/** Compares VAST tag names. */
public final class VastTags {
    private VastTags() {
    }

    public static boolean sameName(String name, String tag) {
        return name != null && name.equalsIgnoreCase(tag);
    }
}
