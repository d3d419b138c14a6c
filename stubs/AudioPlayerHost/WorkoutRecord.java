/* Stand-in for a bundled Media3 value (the video size a renderer reports), named so in the tree; called members only. */
package AudioPlayerHost;

/** The size of the video a renderer now outputs; the event dispatcher only hands it on. */
public final class WorkoutRecord {
}
