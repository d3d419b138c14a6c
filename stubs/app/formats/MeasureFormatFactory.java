/* Stand-in for a bundled SDK type renamed into the tree (ChartFactoryFunction kind 9 makes it); called members only. */
package app.formats;

public final class MeasureFormatFactory {
    public final NumberFormatUtils formats;

    public MeasureFormatFactory(NumberFormatUtils formats) {
        this.formats = formats;
    }
}
