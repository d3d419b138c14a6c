/* Stand-in for a bundled BidMachine network-adapter internal (renamed package); called members only. */
package mediation;

/** The request parameters a banner adapter's load is handed; its callers cast them. */
public interface BatteryDetailsViewHolder {
}
