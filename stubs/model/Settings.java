/* Stand-in for a bundled bundled libraries' internal (machine-made name); called members only. */
package model;

/** Settings handed to a component. */
public interface Settings {
}
