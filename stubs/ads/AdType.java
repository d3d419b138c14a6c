/* Stand-in for the Google Mobile Ads SDK's ad format (renamed package) that ads.query.AdTypeSwitchMap maps; the constants it names. */
package ads;

/** The ad formats a signals query is generated for. */
public enum AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
