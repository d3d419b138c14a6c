/* Stand-in for a bundled BidMachine network-adapter internal (renamed package); called members only. */
package mediation;

/** The server parameters of one network ad unit; only handed on. */
public interface ActivityRecord {
}
