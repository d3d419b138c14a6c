/* Stand-in for the ad SDK's copy of Media3's stream volume manager (StreamVolumeManager), renamed in the tree; no member of it is called. */
package playerapi;

public final class VolumeController {
}
