/*
 * Immutable pair binding a com2_2 format value to an EmptyResult data source, both fixed at
 * construction.
 */
package media.source2;

public final class FormatHolder {

    public final io.bidmachine.media3.common.com2_2 format;

    public final media.source.EmptyResult dataSource;

    public FormatHolder(io.bidmachine.media3.common.com2_2 format, media.source.EmptyResult dataSource) {
        this.format = format;
        this.dataSource = dataSource;
    }
}
