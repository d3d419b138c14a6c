/* Stand-in for the ad SDK's system insets value (the insets of the system bars that app.ads2.RenderingContainer
 * carries); no member of it is called. */
package ui;

public class SystemInsets {
}
