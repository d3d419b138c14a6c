// Stand-in for a bundled library internal (machine-made name): the listener storage.ResourceCache
// is made with. No member of it is called.
package callbacks;

public interface CacheListener {
}
