/* Stand-in for a bundled BidMachine network-adapter internal (renamed package); called members only. */
package callbacks;

import mediation.BatteryDetailsViewHolder;

/** The request parameters of a banner load, as its adapter casts them. */
public interface AdLoadCallback extends BatteryDetailsViewHolder {
}
