/* Stand-in for a bundled immutable-collections internal (an immutable list, named so in the tree); called members only (those of List). */
package persistent;

import java.util.List;

public interface ResourceType extends List {
}
