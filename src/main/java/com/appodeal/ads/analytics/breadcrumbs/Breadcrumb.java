/*
 * A breadcrumb pairs a category key with a map of detail fields.
 */
package com.appodeal.ads.analytics.breadcrumbs;

import java.util.Map;

public interface Breadcrumb {
    Map getData();

    String getKey();
}
