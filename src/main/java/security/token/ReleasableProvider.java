/*
 * Lets an object expose the Releasable that tracks whether it has been released.
 */
package security.token;

public interface ReleasableProvider {
    Releasable getReleasable();
}
