/*
 * Gives each HttpClient.Method constant a small case number that switch statements can use without
 * depending on the enum's ordinals.
 */
package com.appodeal.ads.network.httpclients.ext;

import com.appodeal.ads.network.HttpClient;

// Switch table mapping HttpClient.Method ordinals to case numbers
public abstract class HttpMethodMapping {
    public static final int[] $SwitchMap$com$appodeal$ads$network$HttpClient$Method;

    static {
        // The array has one slot per enum constant; a constant that is not listed below keeps 0,
        // which matches no case.
        int[] mapping = new int[HttpClient.Method.values().length];
        // Each entry has its own try block, so if a constant is missing at runtime,
        // NoSuchFieldError skips only that entry and the others are still filled in.
        try {
            mapping[HttpClient.Method.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HttpClient.Method.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HttpClient.Method.PUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HttpClient.Method.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is assigned only after every entry has been attempted.
        $SwitchMap$com$appodeal$ads$network$HttpClient$Method = mapping;
    }
}
