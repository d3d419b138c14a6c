/* Stand-in for a bundled Media3 internal (an audio track's configuration, named so in the tree); called members only. */
package app.audio;

/** The configuration a released audio track had, handed to the sink's listener. */
public final class DeleteFileTask {
}
