/*
 * Holds a single mutable ad-context state with no behaviour of its own.
 */
package app.state;

import app.ads.AdContext;

public final class ViewStateHolder {
    public AdContext state;
}
