/* Stand-in for a bundled BidMachine network-adapter internal (renamed package); called members only. */
package mediation;

/** The callback a banner adapter's load is handed; its callers cast it. */
public interface AdContainer {
}
