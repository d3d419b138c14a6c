/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app: the purchases it would track go nowhere, so the calls do nothing. */
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class mh_2 {
    public static void a(BillingResult result, List purchases) {
    }

    public static void b(BillingResult result, List purchases) {
    }

    public static void a(mh_2 owner, Function1 callback, BillingResult result, List purchases) {
    }

    public static void b(mh_2 owner, Function1 callback, BillingResult result, List purchases) {
    }

    public static void a(Function1 callback, mh_2 owner) {
    }

    public static void b(Function1 callback, mh_2 owner) {
    }

    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(mh_2 owner, hh_2 value) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object a(mh_2 owner, Zg value) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
