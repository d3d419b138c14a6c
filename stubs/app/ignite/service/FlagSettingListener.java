/* Stand-in for Digital Turbine Ignite's connector type (named so in the tree); IgniteHolder only holds it. */
package app.ignite.service;

public interface FlagSettingListener {
}
