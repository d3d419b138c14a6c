/* Stand-in for a bundled appcompat internal (its action mode, named so in the tree); called members only. */
package actionmode;

public abstract class ConnectionConfig {
}
