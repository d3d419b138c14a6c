/* Stand-in for a bundled appcompat internal (a menu item, named so in the tree); called members only. */
package app.base;

public interface YearlySleepFragment {
}
