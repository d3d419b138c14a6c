/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package text;

/** Makes the parsers of subtitle samples. */
public interface TextParserFactory {
}
