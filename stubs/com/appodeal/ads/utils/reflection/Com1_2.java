/* Stand-in for emoji2's font provider helper under a minified name (it fetches fonts from a provider; no provider here). */
package com.appodeal.ads.utils.reflection;

public final class Com1_2 {
}
