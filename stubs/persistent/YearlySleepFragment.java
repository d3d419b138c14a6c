/* Stand-in for a bundled immutable-collections internal (a persistent list's builder, named so in the tree); called members only (those of List). */
package persistent;

import java.util.List;

public interface YearlySleepFragment extends List {
}
