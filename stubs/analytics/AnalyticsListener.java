/* Stand-in for Media3's analytics listener type (AnalyticsListener); its dispatcher casts listeners to it. */
package analytics;

public interface AnalyticsListener {
}
