/*
 * Purchase-query listener that hands each BillingResult and purchase list to one of two static
 * mh_2 handlers, along with the owner and the Function1 callback captured at construction.
 */
package app.dispatch2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.mh_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesResponseHandler implements PurchasesResponseListener {
    public final int kind;
    public final mh_2 owner;
    public final Function1 callback;

    public PurchasesResponseHandler(int kind, mh_2 owner, Function1 callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Kind 0 goes to b and every other kind goes to a; billingResult and list are passed on
        // without checks.
        switch (this.kind) {
            case 0:
                mh_2.b(this.owner, this.callback, billingResult, list);
                return;
            default:
                mh_2.a(this.owner, this.callback, billingResult, list);
                return;
        }
    }
}
