/* Stand-in for a bundled immutable-collections internal (a persistent map's builder, named so in the tree); called members only (those of Map). */
package collection;

import java.util.Map;

public interface CommandSpec extends Map {
}
