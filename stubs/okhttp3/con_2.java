/* Stand-in for a bundled OkHttp internal (machine-made name); called members only. */
package okhttp3;

/** Request headers: names and values, alternating. */
public final class con_2 {
    public final String[] namesAndValues;

    public con_2(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
