package adnetwork;

/**
 * Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only.
 * The ad's request parameters as the adapter receives them; read by no member.
 */
public class AdParamsImpl implements AdParams {
}
