/* Stand-in for the bundled IAB MRAID library's view factory (renamed package); called members only (none):
 * what a full-screen MRAID ad hands its activity to build the ad's views with. */
package app.ads.view;

public interface MraidFactory {
}
