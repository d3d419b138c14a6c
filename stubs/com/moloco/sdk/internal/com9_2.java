/* Stand-in for a bundled Moloco SDK internal (a request's header appender, machine-made name); called members only. */
package com.moloco.sdk.internal;

import java.util.ArrayList;
import java.util.List;

/** Collects the headers a request is sent with, in order: name and value. */
public final class com9_2 {
    public final List<String[]> headers = new ArrayList<>();

    public void invoke(String name, String value) {
        headers.add(new String[]{name, value});
    }
}
