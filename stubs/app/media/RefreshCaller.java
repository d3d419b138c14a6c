/* Stand-in for a bundled Media3 internal (a media source's caller, named so in the tree); Binding only holds it. */
package app.media;

public class RefreshCaller {
}
