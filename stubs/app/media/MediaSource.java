/* Stand-in for Media3's media source (MediaSource), renamed into the tree; called members only (none). */
package app.media;

public interface MediaSource {
}
