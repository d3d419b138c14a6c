/* Stand-in for the ad SDK's copy of Media3's library info (MediaLibraryInfo), renamed in the tree; called members only. */
package playback;

import java.util.HashSet;

/** The player modules registered so far, as a set and as the comma-joined text logged on release. */
public final class AppContext2 {
    public static final HashSet registeredModules = new HashSet();
    public static String registeredModulesString = "media3.common";
}
