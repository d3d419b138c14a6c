/* Stand-in for a class of the Yandex Div kit (not in the app); called members only. */
package com.yandex.div.core.view2.errors;

import java.util.ArrayList;
import java.util.List;

/** Collects the errors met while a view is bound. */
public class ErrorCollector {
    public final List<Throwable> errors = new ArrayList<>();

    public void logError(Throwable error) {
        errors.add(error);
    }
}
