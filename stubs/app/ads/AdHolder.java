/* Stand-in for a bundled SDK type renamed into the tree (ChartFactoryFunction kind 8 casts to it); no member of it is called. */
package app.ads;

public final class AdHolder {
}
