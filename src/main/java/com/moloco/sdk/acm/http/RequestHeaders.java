/*
 * Carries two lists, headerNames and headerValues. The constructor stores the list references it
 * is given and does not copy them.
 */
package com.moloco.sdk.acm.http;

import java.util.ArrayList;

public final class RequestHeaders {
    public final ArrayList headerNames;
    public final ArrayList headerValues;

    public RequestHeaders(ArrayList headerNames, ArrayList headerValues) {
        this.headerNames = headerNames;
        this.headerValues = headerValues;
    }
}
