// Stand-in for a bundled profile installer internal (machine-made name): the profile format version
// written for each platform level, as the served androidx.profileinstaller writes them
// (ProfileVersion, package-private there). Called members only.
package storage;

public final class SdkVersions {
    /** Levels 24 and 25. */
    public static final byte[] forSdk24 = {'0', '0', '1', 0};
    /** Level 26. */
    public static final byte[] forSdk26 = {'0', '0', '5', 0};
    /** Level 27. */
    public static final byte[] forSdk27 = {'0', '0', '9', 0};
    /** Levels 28 to 30. */
    public static final byte[] forSdk28 = {'0', '1', '0', 0};
    /** Level 31 and later. */
    public static final byte[] forSdk31 = {'0', '1', '5', 0};

    private SdkVersions() {
    }
}
