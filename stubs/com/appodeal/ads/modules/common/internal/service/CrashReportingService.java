/* Stand-in for a bundled Appodeal internal (the crash-reporting service type); called members only. */
package com.appodeal.ads.modules.common.internal.service;

import java.util.Map;

/** A crash-reporting service the breadcrumb hub lists: it takes breadcrumbs (when enabled) and throwables. */
public interface CrashReportingService {
    boolean isBreadcrumbsEnabled();

    void addBreadcrumb(String key, Map data);

    void reportThrowable(Throwable throwable);
}
