/* Stand-in for the fenrerel:// bridge's storage handler type of the ad SDK (in no file); called members only. */
package app.fenrerel;

/** A handler that StorageRegistry hands back for a fenrerel:// address. */
public interface StorageItem {
}
