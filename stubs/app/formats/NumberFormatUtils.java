/* Stand-in for a bundled SDK type renamed into the tree (ChartFactoryFunction kind 9 hands it on); no member of it is called. */
package app.formats;

public final class NumberFormatUtils {
}
