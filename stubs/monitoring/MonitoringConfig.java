/* Stand-in for a bundled SDK internal (named so in the tree); called members only. */
package monitoring;

/** Monitoring settings: their options. */
public class MonitoringConfig {
    public Object options;
}
