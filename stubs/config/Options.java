/* Stand-in for a bundled bundled libraries' internal (machine-made name); called members only. */
package config;

/** Options of a named item. */
public interface Options {
}
