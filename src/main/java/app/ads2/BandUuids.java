package app.ads2;

/**
 * The module host's request parameters that the ad unit renderer keeps (AdContainerImpl.bandUuids, from
 * the module host's lazy holder). Nothing in the tree reads a member of it, so it declares none; the
 * factory that names a constructor over fifteen of the module host's values reads values the tree's
 * module host does not hold.
 */
public final class BandUuids {
}
