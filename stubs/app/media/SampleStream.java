/* Stand-in for a bundled Media3 internal (a stream of samples of one track, named so in the tree); no member of it is called. */
package app.media;

public interface SampleStream {
}
