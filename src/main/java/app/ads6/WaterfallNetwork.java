/*
 * Marker type for the network that loaders and adapters hold, and it declares no methods.
 */
package app.ads6;

public interface WaterfallNetwork {}
