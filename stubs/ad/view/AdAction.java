/* Stand-in for the bundled ad renderer's request/state type (renamed package) that AdViewListener's callbacks pass; no member is called. */
package ad.view;

/** A state or load request an ad view reports to its listener. */
public class AdAction {
}
