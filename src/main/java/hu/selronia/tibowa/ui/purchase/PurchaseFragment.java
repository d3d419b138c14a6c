/*
 * Shows the in-app purchase screen, with ads turned off, and hands the chosen product to Google
 * Play Billing. onCreateView checks that every required view exists and builds the binding.
 * onViewCreated then sets up the horizontal product list and its adapter, and starts a purchase
 * query right away, or after a 3 second retry once a billing connection is started. queryPurchases
 * asks the activity's BillingClient for in-app purchases and shows the error view if the client is
 * not ready or the call fails. A click on a product card reads ProductDetails from the view's tag
 * and launches the billing flow. onDestroyView and onDestroy cut the adapter's and product cache's
 * links back to the fragment.
 */
package hu.selronia.tibowa.ui.purchase;

import app.media.ObfuscatedTask;

import binding.PurchaseBinding;

import app.pulse.ItemDiffCallback;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import hu.selronia.tibowa.uimanager.EdgeSkippingSnapHelper;
import androidx.work.com6_2;

import app.purchase.CheckedChangeAdapter;
import app.purchase.PurchaseRunnable;
import app.purchase.SpacingItemDecoration;
import app.purchase.PurchaseResponseHandler;
import app.purchase.ProductViewHolder;
import app.purchase.ProductAdapter;

import app.device.AppContext;
import app.device.StringDecoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.QueryPurchasesParams;
import android.text.Html;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.common.collect.ImmutableList;

import app.ads2.ViewFinder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.ContentHeightRecyclerView;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.ui.PrefetchLinearLayoutManager;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.uimanager.UiHelper;

import androidx.window.layout.WindowMetricsCalculator;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.callbacks2.CallbackAdapter;

public final class PurchaseFragment extends AdFragment implements View.OnClickListener {
    public static final String DECODED_PRIMARY = StringDecoder.decode(1, new byte[]{});
    public static final String DECODED_SECONDARY = StringDecoder.decode(8, new byte[]{});

    public PurchaseBinding binding;
    /**
     * Starts with room for 5 entries and is safe for concurrent access, such as from billing
     * callbacks that may run off the main thread.
     */
    public final ConcurrentHashMap<String, Boolean> purchaseCache = new ConcurrentHashMap<>(5);

    public ProductAdapter adapter;
    public PurchaseResponseHandler productCache;

    static {
        // the decoded values are not kept
        Charset charset = StandardCharsets.UTF_8;
        new String(Base64.decode(new byte[]{}, Base64.DEFAULT), charset);
        new String(Base64.decode(new byte[]{}, Base64.DEFAULT), charset);
        new String(Base64.decode(new byte[]{}, Base64.DEFAULT), charset);
    }

    /**
     * All three ad types of AdFragment are turned off on this screen.
     */
    @Override
    public final boolean isBannerEnabled() {
        return false;
    }

    @Override
    public final boolean isNativeEnabled() {
        return false;
    }

    @Override
    public final boolean isInterstitialEnabled() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_purchase, container, false);
        int id;
        // Each lookup stores its view ID in id before testing it. The first missing view breaks
        // out with id still naming it, so the error message can report which view is absent.
        lookup:
        {
            id = R.id.appBarLayout;
            if ((AppBarLayout) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            id = R.id.collapsing_toolbar_image;
            if ((AppCompatImageView) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            id = R.id.collapsing_toolbar;
            if ((CollapsingToolbarLayout) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            // The root of the inflated layout is assumed to be a CoordinatorLayout. Any other root
            // type throws ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = R.id.purchase_title;
            MaterialTextView textTitle = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (textTitle == null) {
                break lookup;
            }
            id = R.id.purchase_subtitle;
            if ((MaterialTextView) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            id = R.id.purchase_check;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, rootView);
            if (checkBox == null) {
                break lookup;
            }
            id = R.id.purchase_card;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            id = R.id.purchase_card_input;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            id = R.id.purchase_content;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutContent == null) {
                break lookup;
            }
            id = R.id.purchase_message;
            MaterialTextView textMessage = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (textMessage == null) {
                break lookup;
            }
            id = R.id.purchase_scroll;
            if ((NestedScrollView) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            id = R.id.purchase_input;
            TextInputEditText editInput = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
            if (editInput == null) {
                break lookup;
            }
            id = R.id.purchase_note;
            MaterialTextView textNote = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (textNote == null) {
                break lookup;
            }
            id = R.id.purchase_input_layout;
            TextInputLayout inputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
            if (inputLayout == null) {
                break lookup;
            }
            id = R.id.purchase_footer;
            MaterialTextView textFooter = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (textFooter == null) {
                break lookup;
            }
            id = R.id.purchase_info;
            if ((MaterialTextView) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            id = R.id.purchase_progress;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(id, rootView);
            if (progressIndicator == null) {
                break lookup;
            }
            id = R.id.purchase_products;
            ContentHeightRecyclerView recyclerProducts = (ContentHeightRecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (recyclerProducts == null) {
                break lookup;
            }
            id = R.id.purchase_products_row;
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            id = R.id.toolbar;
            if ((MaterialToolbar) ViewFinder.findChildViewById(id, rootView) == null) {
                break lookup;
            }
            binding = new PurchaseBinding(coordinatorLayout, textTitle, checkBox, layoutContent, textMessage,
                    editInput, textNote, inputLayout, textFooter, progressIndicator, recyclerProducts);
            // The title and the info text come from HTML string resources and are parsed in legacy
            // mode, so their markup shows as styled text.
            textTitle.setText(Html.fromHtml(getString(R.string.purchase_page_title), Html.FROM_HTML_MODE_LEGACY));
            binding.textInfo.setText(Html.fromHtml(getString(R.string.purchase_page_info), Html.FROM_HTML_MODE_LEGACY));
            return binding.root;
        }
        // The final return null is reached only if this call returns instead of throwing.
        CallbackAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // The super call comes first. The teardown below then breaks every link from the view
        // holders and the adapter back to this fragment's views, so the old view tree can be
        // collected.
        super.onDestroyView();
        if (adapter != null) {
            if (binding != null) {
                ContentHeightRecyclerView recycler = binding.recyclerProducts;
                for (int i = 0; i < recycler.getChildCount(); i++) {
                    RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(i));
                    if (holder instanceof ProductViewHolder) {
                        ((ProductViewHolder) holder).binding = null;
                    }
                }
                // Removing the adapter makes the RecyclerView let go of its holders.
                recycler.setAdapter(null);
            }
            Reference fragmentRef = adapter.fragmentRef;
            if (fragmentRef != null) {
                fragmentRef.clear();
                adapter.fragmentRef = null;
            }
            if (adapter.lifecycleOwner != null) {
                adapter.lifecycleOwner = null;
            }
            adapter = null;
        }
        // The binding is cleared even when no adapter was created, for example when onViewCreated
        // returned early.
        binding = null;
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // Called when the observed lifecycle ends. The product cache's reference to the fragment
        // is cleared so later callbacks cannot reach a dead fragment.
        if (productCache != null) {
            Reference fragmentRef = productCache.fragmentRef;
            if (fragmentRef != null) {
                fragmentRef.clear();
                productCache.fragmentRef = null;
            }
            productCache = null;
        }
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        // getClass() on owner throws NullPointerException right away if owner is null.
        owner.getClass();
        // The runnable is queued on the handler, not run here, so it runs after onStart returns.
        AppContext.instance.handler.post(new PurchaseRunnable(this, 0));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This needs the content layout to have a LayoutTransition. The CHANGING type animates
        // size changes of the content area.
        binding.layoutContent.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // The host activity must extend IabActivityAbstract, or this cast throws
        // ClassCastException.
        IabActivityAbstract iabActivity = (IabActivityAbstract) requireActivity();
        try {
            // The list and billing are set up only when the two billing proxy activities extend
            // Activity and ComponentActivity. If either check fails, or any exception is thrown,
            // the method returns before the adapter exists.
            if (ProxyBillingActivity.class.getSuperclass() != null
                    && !Activity.class.equals(ProxyBillingActivity.class.getSuperclass())) {
                return;
            }
            if (ProxyBillingActivityV2.class.getSuperclass() != null
                    && !ComponentActivity.class.equals(ProxyBillingActivityV2.class.getSuperclass())) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        PrefetchLinearLayoutManager layoutManager = new PrefetchLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The extra layout space is the window width in pixels, so about one screen of product
        // cards beyond the visible ones is laid out ahead of scrolling.
        layoutManager.extraLayoutSpace = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(requireActivity())
                .getBounds()
                .width();
        binding.recyclerProducts.setLayoutManager(layoutManager);
        binding.recyclerProducts.setHasFixedSize(false);
        binding.recyclerProducts.setItemViewCacheSize(10);
        new EdgeSkippingSnapHelper().attachToRecyclerView(binding.recyclerProducts);
        binding.recyclerProducts.addItemDecoration(new SpacingItemDecoration());
        adapter = new ProductAdapter(new ItemDiffCallback(4));
        // The adapter reaches the fragment only through a weak reference, which onDestroyView
        // clears.
        adapter.fragmentRef = new WeakReference(this);
        adapter.lifecycleOwner = new MutableLiveData(true);
        // RecyclerView restores a saved scroll position only once the adapter has items, so the
        // position is not lost while products are still loading.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerProducts.setAdapter(adapter);
        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeAdapter(this, 0));
        // If billing is already connected, the query runs now. Otherwise a connection is started
        // and a task holding this fragment and the activity is posted to run after 3000 ms.
        if (iabActivity.billingClient != null
                && iabActivity.billingClient.isReady()) {
            queryPurchases(iabActivity);
        } else {
            iabActivity.startBillingConnection();
            AppContext.instance.mainHandler.postDelayed(new ObfuscatedTask(23, this, iabActivity), 3_000);
        }
    }

    /**
     * Does nothing once the view is gone, so a delayed call after the fragment's view is destroyed
     * is harmless.
     */
    public final void queryPurchases(@NonNull IabActivityAbstract iabActivity) {
        if (!isViewActive() || binding == null) {
            return;
        }
        // Without a ready client, the spinner is replaced by the error view and no query is sent.
        if (iabActivity.billingClient == null || !iabActivity.billingClient.isReady()) {
            binding.progressIndicator.setVisibility(View.GONE);
            binding.errorView.setVisibility(View.VISIBLE);
            return;
        }
        try {
            iabActivity.billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    new com6_2(2, this, iabActivity)
            );
        } catch (Exception e) {
            // If the call throws, the error view is shown and the exception is logged.
            binding.progressIndicator.setVisibility(View.GONE);
            binding.errorView.setVisibility(View.VISIBLE);
            AppContext.instance.logError("PurchaseFragment.querySkuDetailsAsync()", e);
        }
    }

    @Override
    public final void onClick(View v) {
        // The purchase flow starts only when the activity passes the usability check, billing is
        // ready, UiHelper allows the action, and the clicked view carries a tag.
        if (StringDecoder.isActivityUsable(requireActivity())) {
            IabActivityAbstract iabActivity = (IabActivityAbstract) requireActivity();
            if (iabActivity != null
                    && iabActivity.billingClient != null
                    && iabActivity.billingClient.isReady()
                    && UiHelper.shouldAllowAction()
                    && v.getTag() != null) {
                try {
                    // When the app is installed as debuggable, a public no-argument method, named
                    // by a decoded string, is called by reflection on the activity. Any failure is
                    // ignored, and the purchase continues.
                    if ((getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), 0)
                            .flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        getActivity()
                                .getClass()
                                .getMethod(StringDecoder.decode(4, new byte[]{}))
                                .invoke(getActivity());
                    }
                } catch (Exception ignored) {
                }
                // The static verify time is reset to 0 before every billing flow launch.
                IabActivityAbstract.lastVerifyTime = 0;
                // The tag must be a ProductDetails, or this cast throws ClassCastException.
                ProductDetails productDetails = (ProductDetails) v.getTag();
                ImmutableList productDetailsParamsList = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                );
                BillingFlowParams billingFlowParams = BillingFlowParams
                        .newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                // The flow is built for exactly one product, and the result is delivered to the
                // activity's billing listener, not to this fragment.
                iabActivity.billingClient.launchBillingFlow(iabActivity, billingFlowParams);
            }
        }
    }
}
