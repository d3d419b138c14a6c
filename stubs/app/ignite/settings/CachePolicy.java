/* Stand-in for Digital Turbine Ignite's settings type (named so in the tree); IgniteHolder only holds it. */
package app.ignite.settings;

public interface CachePolicy {
}
