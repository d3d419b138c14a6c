// Stand-in for a bundled library internal (machine-made name): the shared default
// storage.ResourceCache holds as its data. Called members only.
package mediautil;

public final class MediaDefaults {
    public static final MediaDefaults instance = new MediaDefaults();
}
