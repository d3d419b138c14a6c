package vc;

/**
 * Stand-in for the media extractor type of the ad SDK's bundled media3 copy (not in the tree); only
 * the class is named, to check the loaded extractor classes against it.
 */
public interface lpt1 {
}
