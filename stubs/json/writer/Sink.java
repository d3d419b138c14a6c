/* Stand-in for a bundled Media3 internal (the parsed-cue consumer, named so in the tree); called members only. */
package json.writer;

public interface Sink {
    void accept(Object item);
}
