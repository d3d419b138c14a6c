/*
 * Drives a premium-purchase screen on top of the billing client owned by the hosting
 * IabActivityAbstract. When the view is created, it scans installed packages against fixed name
 * and label checks, showing a header, footer and saved order-id field only on a match. For
 * non-premium users it then queries the details of the single in-app product named by
 * IabActivityAbstract.premiumUserProperty. SkuDetailsListener hands the matching SkuDetails back
 * into the skuDetails field through a weak reference, and onClick later reads that field to build
 * and launch the buy intent. onDestroyL drops the listener, the details and the binding, so a late
 * details callback finds no fragment to update.
 */
package hu.selronia.haylou.hello.ui.purchase;

import android.app.Activity;
import androidx.core.os.HandlerCompat;
import android.text.Html;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.IabActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ct;
import unnamed.ls;
import unnamed.ns;
import unnamed.os;
import unnamed.ss;
import unnamed.ts;
import unnamed.BuyWithBundleTask;
import unnamed.SubscriptionBuyTask;
import unnamed.InAppBuyTask;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import unnamed.ChartMath;
import unnamed.ChannelHelper;
import unnamed.FragmentPurchaseBinding;
import unnamed.PremiumCheckedListener;
import unnamed.FragmentResumeTask;
import app.device.AppPreferences;

/** A fragment for in-app purchase. */
public final class PurchaseFragment extends BaseFragmentAbstract implements View.OnClickListener {

  /**
   * Set in onCreateView and nulled in onDestroyL; the SKU listener checks it for null before
   * touching views.
   */
  public FragmentPurchaseBinding binding;
  /**
   * Filled by SkuDetailsListener and null until the query answers; onClick throws
   * IllegalArgumentException if it is still null.
   */
  public SkuDetails skuDetails;
  /**
   * Kept so onDestroyL can clear its weak reference; each query replaces it with a new listener.
   */
  public SkuDetailsListener skuListener;
  /**
   * Builds a query for the single product id premiumUserProperty with type "inapp" and passes it,
   * with a new SkuDetailsListener, to billingClient.b; the result arrives later in the listener,
   * not here.
   */
  public final void querySkuDetailsAsync(final IabActivityAbstract activity) {
    // Returns silently when the client is missing or its a() check fails; onViewCreated calls this
    // once more after 1500 ms when the client was not ready at view creation.
    if (activity.billingClient == null || !activity.billingClient.a()) {
      return;
    }

    try {
      List<String> skuList = Collections.singletonList(IabActivityAbstract.premiumUserProperty);
      ArrayList<String> skus = new ArrayList<>(skuList);
      skuListener = new SkuDetailsListener(this);
      ss params = new ss();
      params.a = "inapp";
      params.a_4 = skus;
      activity.billingClient.b(params, skuListener);
    } catch (Exception ex) {
      // Any failure while building or sending the query is logged and swallowed, leaving
      // skuDetails unchanged.
      AppContext.instance.logError("PurchaseFragment.querySkuDetailsAsync()", ex);
    }
  }

  @Override
  public void onClick(View view) {
    if (!ChannelHelper.isAvailable(requireActivity(), true)) {
      return;
    }
    IabActivityAbstract activity = (IabActivityAbstract) requireActivity();
    if (activity == null) {
      return;
    }
    if (activity.billingClient == null || !activity.billingClient.a()) {
      return;
    }
    // Clears the static premiumCheckTime and the stored pref_premium_check_counter before a
    // purchase attempt.
    IabActivityAbstract.premiumCheckTime = 0;
    AppPreferences prefs = getPreferences();
    if (null != prefs) {
      prefs.remove("pref_premium_check_counter");
    }

    // Validate the SKUs of the billing flow.
    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
    // The list holds only the stored skuDetails; if the details query has not answered yet, this
    // element is null and the loop below throws IllegalArgumentException out of the click handler.
    skuDetailsList.add(skuDetails);
    if (skuDetailsList.isEmpty()) {
      throw new IllegalArgumentException("SkuDetails must be provided.");
    }
    for (int index = 0; index < skuDetailsList.size(); index++) {
      if (skuDetailsList.get(index) == null) {
        throw new IllegalArgumentException("SKU cannot be null.");
      }
    }
    // With more than one SKU, every entry must share the first entry's type and the package name
    // read from c().
    if (skuDetailsList.size() > 1) {
      SkuDetails firstDetails = skuDetailsList.get(0);
      String firstType = firstDetails.getType();
      for (int index = 0; index < skuDetailsList.size(); index++) {
        if (!firstType.equals(skuDetailsList.get(index).getType())) {
          throw new IllegalArgumentException("SKUs should have the same type.");
        }
      }
      String firstPackageName = firstDetails.c();
      for (int index = 0; index < skuDetailsList.size(); index++) {
        if (!firstPackageName.equals(skuDetailsList.get(index).c())) {
          throw new IllegalArgumentException("All SKUs must have the same package name.");
        }
      }
    }

    // Billing flow parameters.
    ns params = new ns();
    // a_5 records whether the product carries a non-empty package name; a true value later
    // requires client.c, otherwise ct.g is reported.
    params.a_5 = !skuDetailsList.get(0).c().isEmpty();
    params.a = null;
    params.d = null;
    params.b = null;
    params.c = null;
    params.a_6 = 0;
    params.a_4 = skuDetailsList;
    params.b_4 = false;

    // From here, each check that fails reports a ct code with null purchases to the activity's
    // BillingListener and returns without opening any UI.
    ls client = (ls) activity.billingClient;
    if (!client.a()) {
      ((IabActivityAbstract.BillingListener) client.a_10.a_4.a_5).a(ct.l, null);
      return;
    }
    ArrayList<SkuDetails> items = new ArrayList<>();
    items.addAll(params.a_4);
    SkuDetails details = items.get(0);
    String skuType = details.getType();
    if (skuType.equals("subs") && !client.a_6) {
      zza.zzb("BillingClient", "Current client doesn't support subscriptions.");
      ((IabActivityAbstract.BillingListener) client.a_10.a_4.a_5).a(ct.n, null);
      return;
    }
    // A non-null params.b requires client.b here and, when client.c is false, selects
    // SubscriptionBuyTask below.
    String oldSku = params.b;
    if (oldSku != null && !client.b) {
      zza.zzb("BillingClient", "Current client doesn't support subscriptions update.");
      ((IabActivityAbstract.BillingListener) client.a_10.a_4.a_5).a(ct.o, null);
      return;
    }
    // Any extra parameter, including a_5 from a non-empty package name, needs client.c.
    if ((params.b_4 || params.a != null || params.d != null || params.a_6 != 0 || params.a_5) && !client.c) {
      zza.zzb("BillingClient", "Current client doesn't support extra params for buy intent.");
      ((IabActivityAbstract.BillingListener) client.a_10.a_4.a_5).a(ct.g, null);
      return;
    }
    if (items.size() > 1 && !client.f) {
      zza.zzb("BillingClient", "Current client doesn't support multi-item purchases.");
      ((IabActivityAbstract.BillingListener) client.a_10.a_4.a_5).a(ct.p, null);
      return;
    }

    // Joins the items' toString values with ", " for the log and error messages; one item yields
    // its text with no separator, and two items give "A, B".
    String skuString = "";
    for (int index = 0; index < items.size(); index++) {
      String prefix = String.valueOf(skuString);
      String item = String.valueOf(items.get(index));
      skuString = ChartMath.concatTwo(new StringBuilder(prefix.length() + item.length()), prefix, item);
      if (index < items.size() - 1) {
        skuString = String.valueOf(skuString).concat(", ");
      }
    }
    // The builder capacity of 41 is the length of "Constructing buy intent for " (28) plus ", item
    // type: " (13).
    zza.zza("BillingClient",
        ChartMath.concatFour(new StringBuilder(String.valueOf(skuString).length() + 41 + skuType.length()),
            "Constructing buy intent for ", skuString, ", item type: ", skuType));

    Future<?> future;
    // When client.c holds, the bundle path carries per-item tokens and offer data; otherwise a
    // plain subscription or in-app task is chosen by whether params.b is set.
    if (client.c) {
      Bundle bundle = zza.zzg(params, client.d, client.h, client.a_9);
      ArrayList<String> skuDetailsTokens = new ArrayList<>();
      ArrayList<String> offerIdTokens = new ArrayList<>();
      ArrayList<String> offerIds = new ArrayList<>();
      ArrayList<Integer> offerTypes = new ArrayList<>();
      boolean hasOfferIdToken = false;
      boolean hasOfferId = false;
      boolean hasOfferType = false;
      int itemCount = items.size();
      // The three offer lists get one entry per item even when the value is empty, so index i in
      // each list matches item i; the has* flags decide whether a list is sent at all.
      for (int index = 0; index < itemCount; index++) {
        SkuDetails itemDetails = items.get(index);
        if (!itemDetails.a_4.optString("skuDetailsToken").isEmpty()) {
          skuDetailsTokens.add(itemDetails.a_4.optString("skuDetailsToken"));
        }
        String offerIdToken = "";
        // offer_id_token is read by parsing the raw JSON text in itemDetails.a; a parse failure
        // leaves it empty, which counts as absent.
        try {
          offerIdToken = new JSONObject(itemDetails.a).optString("offer_id_token");
        } catch (JSONException e) {
          // Keep the empty offer id token.
        }
        String offerId = itemDetails.a_4.optString("offer_id");
        int offerType = itemDetails.a_4.optInt("offer_type");
        offerIdTokens.add(offerIdToken);
        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
        offerIds.add(offerId);
        hasOfferId |= !TextUtils.isEmpty(offerId);
        offerTypes.add(Integer.valueOf(offerType));
        hasOfferType |= offerType != 0;
      }
      // Unlike the offer lists, skuDetailsTokens holds only non-empty tokens and may be shorter
      // than items.
      if (!skuDetailsTokens.isEmpty()) {
        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
      }
      // Offer id tokens also require client.f; without it ct.h is reported and nothing is
      // launched.
      if (hasOfferIdToken) {
        if (!client.f) {
          ((IabActivityAbstract.BillingListener) client.a_10.a_4.a_5).a(ct.h, null);
          return;
        }
        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
      }
      if (hasOfferId) {
        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
      }
      if (hasOfferType) {
        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
      }
      boolean hasSkuPackageName;
      // hasSkuPackageName feeds the API version choice below.
      if (!TextUtils.isEmpty(details.c())) {
        bundle.putString("skuPackageName", details.c());
        hasSkuPackageName = true;
      } else {
        hasSkuPackageName = false;
      }
      if (!TextUtils.isEmpty(null)) {
        bundle.putString("accountName", null);
      }
      // The first item travels as the main details in the task; the remaining items go by SKU id
      // in additionalSkus.
      if (items.size() > 1) {
        ArrayList<String> additionalSkus = new ArrayList<>(items.size() - 1);
        for (int index = 1; index < items.size(); index++) {
          additionalSkus.add(items.get(index).getSku());
        }
        bundle.putStringArrayList("additionalSkus", additionalSkus);
      }
      // When the activity was started with a PROXY_PACKAGE extra, the bundle gets that name and
      // its installed version name; a missing package stores the text "package not found" instead
      // of failing.
      if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
        bundle.putString("proxyPackage", proxyPackage);
        try {
          bundle.putString("proxyPackageVersion",
              client.a_11.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
          bundle.putString("proxyPackageVersion", "package not found");
        }
      }
      // Takes the first case that matches: 15 when client.g is set and a package name was added,
      // else 9 when client.d is set, else 7 if params.b_4, else 6. Since b_4 is false here, g and
      // d both false give 6.
      int apiVersion = client.g && hasSkuPackageName ? 15 : client.d ? 9 : params.b_4 ? 7 : 6;
      // The task is submitted through client.f with 5000 ms, and the wait below uses the same 5000
      // ms limit.
      future = client.f(new BuyWithBundleTask(client, apiVersion, details, skuType, params, bundle), 5000L, null);
    } else {
      future = oldSku != null ? client.f(new SubscriptionBuyTask(client, params, details), 5000L, null)
          : client.f(new InAppBuyTask(client, details, skuType), 5000L, null);
    }

    try {
      // Blocks the click handler's thread for up to 5000 ms; TimeoutException and
      // CancellationException go to the timeout branch, and any other exception goes to the
      // general branch.
      Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
      int responseCode = zza.zzd(result, "BillingClient");
      zza.zze(result, "BillingClient");
      // A non-zero code is wrapped in a new os result and passed to client.e rather than to the
      // listener, and no activity is started.
      if (responseCode != 0) {
        // Capacity 52 is the 41 characters of text plus 11 for the longest int, -2147483648.
        zza.zzb("BillingClient",
            new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
        os billingResult = new os();
        billingResult.a = responseCode;
        client.e(billingResult);
        return;
      }
      // On success, starts ProxyBillingActivity with the PendingIntent stored under BUY_INTENT;
      // the purchase outcome does not return to this method.
      Intent intent = new Intent(activity, ProxyBillingActivity.class);
      intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
      activity.startActivity(intent);
    } catch (TimeoutException | CancellationException e) {
      // Capacity 68 is the 50 characters before the SKU text plus 18 for "; try to reconnect"; the
      // general branch uses 69 because "Exception" is one character longer than "Time out".
      zza.zzb("BillingClient",
          new StringBuilder(String.valueOf(skuString).length() + 68)
              .append("Time out while launching billing flow: ; for sku: ").append(skuString)
              .append("; try to reconnect").toString());
      ((IabActivityAbstract.BillingListener) client.a_10.a_4.a_5).a(ct.m, null);
    } catch (Exception e) {
      zza.zzb("BillingClient",
          new StringBuilder(String.valueOf(skuString).length() + 69)
              .append("Exception while launching billing flow: ; for sku: ").append(skuString)
              .append("; try to reconnect").toString());
      ((IabActivityAbstract.BillingListener) client.a_10.a_4.a_5).a(ct.l, null);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_purchase, container, false);
    // Binds the already inflated root through ViewDataBinding.throws_, so the binding and the
    // returned root share the same views.
    binding = (FragmentPurchaseBinding) ViewDataBinding.throws_(root, R.layout.fragment_purchase, null);
    binding.setLifecycleOwner(getViewLifecycleOwner());

    ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);
    // Both strings are rendered as HTML with flag 0, the legacy mode.
    binding.titleView.setText(
        Html.fromHtml(getString(R.string.settings_title_premium_desc), 0));
    binding.descriptionView.setText(
        Html.fromHtml(getString(R.string.settings_title_premium_highlight), 0));

    return root;
  }

  @Override
  public void onDestroyL() {
    super.onDestroyL();

    // Breaks the listener's link to this fragment before dropping it, so a details callback
    // arriving afterwards finds fragmentRef null and changes nothing.
    if (null != skuListener) {
      if (skuListener.fragmentRef != null) {
        skuListener.fragmentRef.clear();
        skuListener.fragmentRef = null;
      }
      skuListener = null;
    }
    if (null != skuDetails) {
      skuDetails = null;
    }
    binding = null;
    onDestroy();
  }

  @Override
  public void onResumeL() {
    super.onResumeL();

    // Run the resume task after the short animation time.
    View rootView = getView();
    // Delays FragmentResumeTask by config_shortAnimTime milliseconds; getView() must return a view
    // here, or postDelayed throws NullPointerException.
    rootView.postDelayed(
        new FragmentResumeTask(this),
        getResources().getInteger(android.R.integer.config_shortAnimTime));
  }

  @Override
  public void onStopL() {
    // Hides any visible progress overlay when the fragment stops; binding itself must still be set
    // at this point.
    if (null != binding.progressOverlay) {
      binding.progressOverlay.setVisibility(View.GONE);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Activity activity = (BaseActivityAbstract) requireActivity();
    // Look for installed apps known to patch in-app billing.
    boolean hackableApp = false;
    // Checks every installed application and stops at the first package that matches.
    try {
      PackageManager packageManager = activity.getPackageManager();
      List<ApplicationInfo> list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
      for (ApplicationInfo pkgInfo : list) {
        String pkg = pkgInfo.packageName;
        hackableApp =
            pkg.contains("madkite.freedom")
                || pkg.contains("com.android.vending.billing.InAppBillingService.L")
                || pkg.contains("com.android.vending.billing.InAppBillingService.CL")
                || pkg.contains("com.android.vending.billing.InAppBillingService.COIN")
                || pkg.contains(".lackypatch")
                || pkg.contains(".luckypatch")
                || pkg.contains("org.creeplays.hack")
                || pkg.contains("apps.zhasik007.hack")
                || pkg.contains("com.leo.playcard");
        // Packages starting with "ru." that matched no name fragment are also tested by their
        // label, which must contain one of the two first words and the last word.
        if (!hackableApp && pkgInfo.packageName.startsWith("ru.")) {
          CharSequence appLabel = packageManager.getApplicationLabel(pkgInfo);
          if (appLabel != null) {
            String appName = appLabel.toString();
            hackableApp = (appName.contains("Lucky") || appName.contains("Luc\u043ay")) && appName.contains("\u0420atcher");
          }
        }
        // On a match, a select_content bundle with item_id "package: <name>" and content_type
        // "hack.app" goes to AppContext.c only when the host is an IabActivityAbstract; the loop
        // ends either way.
        if (hackableApp) {
          if (activity instanceof IabActivityAbstract) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "package: " + pkg);
            bundle.putString("content_type", "hack.app");
            AppContext.c("select_content", bundle);
          }
          break;
        }
      }
    } catch (Exception ex) {
      // Any failure during the scan, including a package manager error, counts as no match.
      hackableApp = false;
    }

    // Without a match, the header and footer stay hidden; with one, they show the order id field,
    // prefilled from pref_premium_order_id.
    if (!hackableApp) {
      binding.headerView.setVisibility(View.GONE);
      binding.footerView.setVisibility(View.GONE);
    } else {
      binding.headerView.setVisibility(View.VISIBLE);
      binding.footerView.setVisibility(View.VISIBLE);

      binding.orderIdField.setText(getPreferences().getString("pref_premium_order_id", null));
      binding.orderIdField.addTextChangedListener(
          new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              // NOOP
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              // NOOP
            }

            @Override
            public void afterTextChanged(Editable s) {
              // Each edit is committed synchronously to pref_premium_order_id, so the preference
              // follows every keystroke.
              getPreferences().edit().putString("pref_premium_order_id", s.toString()).commit();
            }
          });
      binding.orderIdField.setOnEditorActionListener(
          new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
              boolean result;
              switch (actionId) {
                // Done hides the keyboard and stores the text again, returning true to consume the
                // action; any other action returns false so default handling proceeds.
                case EditorInfo.IME_ACTION_DONE:
                  // Hide keyboard.
                  ((InputMethodManager)
                          requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                      .hideSoftInputFromWindow(v.getWindowToken(), 0);

                  // Update preference.
                  getPreferences()
                      .edit()
                      .putString("pref_premium_order_id", v.getText().toString())
                      .commit();
                  result = true;
                  break;
                default:
                  result = false;
              }
              return result;
            }
          });
    }
    IabActivityAbstract iabActivity = (IabActivityAbstract) requireActivity();
    Objects.requireNonNull(iabActivity);
    // Premium users get a checked, disabled checkbox and no purchase button; others get an enabled
    // checkbox watched by PremiumCheckedListener and a visible button.
    if (IabActivityAbstract.premium) {
      // Initialize layouted Views with values.
      binding.premiumCheckBox.setChecked(true);
      binding.premiumCheckBox.setEnabled(false);

      // Hide the purchase button.
      binding.purchaseButton.setVisibility(View.GONE);
    } else {
      // Initialize layouted Views with values.
      binding.premiumCheckBox.setEnabled(true);
      binding.premiumCheckBox.setOnCheckedChangeListener(new PremiumCheckedListener(this));

      // Show the purchase button.
      binding.purchaseButton.setVisibility(View.VISIBLE);
      // If the client is not ready, a connection is started and the query is retried once after
      // 1500 ms on the main looper; if it is still not ready then, querySkuDetailsAsync returns
      // and no price is shown.
      if (iabActivity.billingClient != null && iabActivity.billingClient.a()) {
        querySkuDetailsAsync(iabActivity);
      } else {
        iabActivity.startBillingConnection();
        HandlerCompat.createAsync(Looper.getMainLooper()).postDelayed(() -> querySkuDetailsAsync(iabActivity), 1500L);
      }
    }
    // Set in both branches; for a premium user the button is gone, so onClick is not reached from
    // it.
    binding.purchaseButton.setOnClickListener(this);
  }

  @Override
  public boolean x() {
    return false;
  }

  @Override
  public boolean u() {
    return false;
  }

  @Override
  public boolean v() {
    return false;
  }

  @Override
  public boolean w() {
    return false;
  }

  /** Callback for query in-app product details operation. */
  public static class SkuDetailsListener implements ts {

    /** Reference to the calling fragment. */
    public WeakReference<PurchaseFragment> fragmentRef;

    public SkuDetailsListener(PurchaseFragment fragment) {
      fragmentRef = new WeakReference<PurchaseFragment>(fragment);
    }

    /**
     * Ignores a non-zero response code and a null list; for each "inapp" entry whose SKU equals
     * premiumUserProperty, it stores the details on the fragment, provided the weak reference
     * still yields one.
     */
    public void a(os billingResult, List<SkuDetails> skuDetailsList) {
      int responseCode = billingResult.a;
      if (responseCode != 0) {
        return;
      }
      if (skuDetailsList == null) {
        return;
      }
      for (SkuDetails skuDetails : skuDetailsList) {
        if (skuDetails.getType().equals("inapp")
            && skuDetails.getSku().equals(IabActivityAbstract.premiumUserProperty)) {
          if (fragmentRef != null && fragmentRef.get() != null) {
            PurchaseFragment fragment = fragmentRef.get();
            fragment.skuDetails = skuDetails;
            if (null != fragment.binding && null != fragment.binding.purchaseButton) {
              // The button is enabled only while the checkbox is checked, and the price is
              // appended to the button's current text, so a label L becomes "L (" + price + ")";
              // each delivery appends again to whatever text is there.
              fragment.binding.purchaseButton.setEnabled(fragment.binding.premiumCheckBox.isChecked());
              fragment.binding.purchaseButton.setText(
                  fragment.binding.purchaseButton.getText() + " (" + skuDetails.a_4.optString("price") + ")");
            }
          }
        }
      }
    }
  }
}
