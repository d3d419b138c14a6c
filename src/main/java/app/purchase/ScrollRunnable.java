/*
 * Two-step runnable that reveals the purchase product list and then scrolls it. Kind 0 makes the
 * recycler visible and, for a position above 0, posts a kind 1 copy delayed by the system short
 * animation time. Kind 1 smooth-scrolls to that position only if the holder's fragment reference
 * is still set and the fragment's view is still active. Each step runs later on the UI thread, so
 * each rechecks the fragment's state first.
 */
package app.purchase;

import binding.PurchaseBinding;

import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

import java.lang.ref.Reference;

public final class ScrollRunnable implements Runnable {
    public final PurchaseResponseHandler holder;
    public final PurchaseFragment fragment;
    public final int position;
    public final int kind;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                PurchaseFragment purchaseFragment = this.fragment;
                if (purchaseFragment.isViewActive()) {
                    // 0 is View.VISIBLE.
                    purchaseFragment.binding.recyclerProducts.setVisibility(0);
                    int i = this.position;
                    // Position 0 is already at the top, so nothing is scheduled. For example,
                    // position 3 schedules a scroll to item 3 after config_shortAnimTime
                    // milliseconds.
                    if (i > 0) {
                        purchaseFragment.binding.recyclerProducts.postOnAnimationDelayed(new ScrollRunnable(this.holder, purchaseFragment, i, 1), purchaseFragment.getResources().getInteger(android.R.integer.config_shortAnimTime));
                        return;
                    }
                    return;
                }
                return;
            default:
                // A null or cleared reference means the holder's fragment is gone, so the scroll
                // is dropped.
                Reference weakReference = this.holder.fragmentRef;
                if (weakReference != null && weakReference.get() != null) {
                    PurchaseFragment purchaseFragment2 = this.fragment;
                    if (purchaseFragment2.isViewActive()) {
                        PurchaseBinding purchaseBinding = purchaseFragment2.binding;
                        if (purchaseBinding != null) {
                            purchaseBinding.recyclerProducts.smoothScrollToPosition(this.position);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Argument order is holder, fragment, position, kind; the position is reused unchanged by the
     * kind 1 copy.
     */
    public ScrollRunnable(PurchaseResponseHandler purchaseResponseHandler, PurchaseFragment purchaseFragment, int i, int i2) {
        this.kind = i2;
        this.holder = purchaseResponseHandler;
        this.fragment = purchaseFragment;
        this.position = i;
    }
}
