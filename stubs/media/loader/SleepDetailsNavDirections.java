/* Stand-in for a bundled image loader's header value (a fixed string header, named so in the tree); called members only. */
package media.loader;

public final class SleepDetailsNavDirections {
    public final String value;

    public SleepDetailsNavDirections(String value) {
        this.value = value;
    }
}
