/* Stand-in for the bundled IAB MRAID library's ad type (renamed package); called members only. */
package mraid;

/** How a full-screen MRAID ad is presented; passed to MraidActivity in its intent. No caller names a value. */
public enum MraidType {
}
