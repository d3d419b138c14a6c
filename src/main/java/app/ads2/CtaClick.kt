/*
 * Holds the list of click-tracking URLs for one click.
 */
package app.ads2

data class CtaClick(val clickTrackingUrls: List<String>)
