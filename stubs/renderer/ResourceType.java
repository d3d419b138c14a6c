/* Stand-in for a bundled Media3 internal (the camera motion renderer, named so in the tree); called members only. */
package renderer;

import androidx.media3.exoplayer.com4_2;

public final class ResourceType extends com4_2 {
}
