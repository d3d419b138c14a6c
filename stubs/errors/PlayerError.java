/* Stand-in for a bundled ad SDK's player error (named so in the tree); called members only. */
package errors;

public final class PlayerError {
    public final String message;

    public PlayerError(String message) {
        this.message = message;
    }
}
