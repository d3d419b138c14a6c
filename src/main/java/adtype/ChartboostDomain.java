/*
 * Lists two endpoint kinds, each carrying the host name it is served from.
 */
package adtype;

public enum ChartboostDomain {
    AD_GET("live.chartboost.com"),
    DA("da.chartboost.com");

    public final String host;

    ChartboostDomain(String str) {
        this.host = str;
    }
}
