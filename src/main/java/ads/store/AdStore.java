/*
 * Base for several unrelated roles that keep all state in the single target field, whose runtime
 * type depends on the constructor. Possible types are a map of string lists for name lookups, a
 * bounded queue of pooled entries, a UnifiedAdCallback fed by Vungle listener events, an
 * ad-rendering controller for ad-form logging, or a Context for the COPPA lookup. Each method
 * casts target to the type it needs, so calling a method of another role fails with
 * ClassCastException. Map additions pass through the requireKey and requireValue hooks before
 * anything is stored.
 */
package ads.store;

import app.wrappers.TaggedLambda;

import android.content.Context;

import androidx.compose.runtime.s_2;

import pool.PooledEntry;

import ads.model.StringValue2;

import app.adview.AbstractAdRenderer;

import app.ads2.ConsentData;
import app.ads2.DependencyRegistry;
import app.ads2.FilterHost;
import app.ads2.LazyServices2;
import app.ads2.SchedulerProvider;

import app.tasks.StartupTask;

import app.callbacks2.CallbackAdapter;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.vungle.ads.AdCantPlayWithoutWebView;
import com.vungle.ads.AdExpiredError;
import com.vungle.ads.AdExpiredOnPlayError;
import com.vungle.ads.AssetRequestError;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.NetworkTimeoutError;
import com.vungle.ads.NetworkUnreachable;
import com.vungle.ads.SdkVersionTooLow;
import com.vungle.ads.VungleError;
import com.vungle.ads.WebViewRenderProcessUnresponsive;
import com.vungle.ads.WebViewRenderingProcessGone;

import requests.CachePolicy;
import requests.RequestCall;
import requests.RequestType;

import consent.DataUseConsent;

import media.loader.AdController2;
import media.loader.DefaultModelLoader;
import media.loader.LoaderFactory;
import media.loader.ModelLoader;
import media.loader.MultiModelLoaderFactory;

import io.bidmachine.rendering.internal.controller.o_2;

import logging.AdDataSignal;

import j$.util.DesugarCollections;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.AdResponse2;

public abstract class AdStore implements BaseAdListener, RequestType, LoaderFactory {

    public AdStore(UnifiedAdCallback unifiedAdCallback) {
        this.target = unifiedAdCallback;
    }

    public AdStore(Object type) {
        this.target = type;
    }

    /**
     * Picks a fresh backing collection by code: 1 gives the queue used by addPending, 6 a
     * CachePolicy, and 0 or any other code an ArrayList.
     */
    public AdStore(int num) {
        switch (num) {
            case 0:
                this.target = new ArrayList<>();
                break;
            case 1: {
                // Reading the field initializes AdResponse2.
                char[] chars = AdResponse2.CHARS;
                // Capacity 20 matches the cap that addPending enforces.
                this.target = new ArrayDeque<>(20);
                break;
            }
            case 6:
                this.target = new CachePolicy();
                break;
            default:
                this.target = new ArrayList<>();
                break;
        }
    }

    /**
     * Leaves target null, so any method that dereferences it throws until it is assigned.
     */
    public AdStore() {
    }

    /** Backing object; its type depends on the constructor used. */
    public Object target;

    @Override
    public boolean contains(String key) {
        return ((Map) this.target).containsKey(key);
    }

    @Override
    public List getList(String key) {
        return (List) ((Map) this.target).get(key);
    }

    @Override
    public Set names() {
        return ((Map) this.target).keySet();
    }

    /**
     * The wrapper is a read-only view of the live entry set: later map changes show through, but
     * callers cannot modify entries through it.
     */
    @Override
    public Set entries() {
        Set set = ((Map) this.target).entrySet();
        Set unmodifiableEntries = DesugarCollections.unmodifiableSet(set);
        return unmodifiableEntries;
    }


    @Override
    public void clear() {
        ((Map) this.target).clear();
    }

    // None of the roles that extend this class handles these events, so they do nothing here.
    public void onFlagChanged(boolean flagState) {
    }

    public void onStarted() {
    }

    public void onKeyRemoved(String key) {
    }

    @Override
    public boolean isEmpty() {
        return ((Map) this.target).isEmpty();
    }

    /**
     * Returns null both when the name is absent and when its list is empty, since firstOrNull
     * gives null for an empty list.
     */
    public String getFirstValue(String key) {
        List<String> list = getList(key);
        if (list != null) {
            return kotlin.collections.CollectionsKt.firstOrNull(list);
        }
        return null;
    }

    /**
     * The ad-form callbacks log through the controller's default_ logger, passing true for expiry
     * and failure events and false for loaded and shown.
     */
    public void onAdFormExpired(AbstractAdRenderer adRenderer, StringValue2 code) {
        o_2 controller = ((o_2) this.target);
        AdDataSignal.log(controller.default_, true, "AdsElement (" + adRenderer + ") - onAdFormExpired - " + code);
    }

    public void onAdFormFailedToLoad(AbstractAdRenderer adRenderer, StringValue2 code) {
        o_2 controller = ((o_2) this.target);
        AdDataSignal.log(controller.default_, true, "AdsElement (" + adRenderer + ") - onAdFormFailToLoad - " + code);
        // A failed load removes the renderer from the controller's interface_ collection, as a
        // successful load does below; expiry and show events leave it in place.
        controller.interface_.remove(adRenderer);
    }

    public void onAdFormFailedToShow(AbstractAdRenderer adRenderer, StringValue2 code) {
        o_2 controller = ((o_2) this.target);
        AdDataSignal.log(controller.default_, true, "AdsElement (" + adRenderer + ") - onAdFormFailToShow - " + code);
    }

    public void onAdFormLoaded(AbstractAdRenderer adRenderer) {
        o_2 controller = ((o_2) this.target);
        AdDataSignal.log(controller.default_, false, "AdsElement (" + adRenderer + ") - onAdFormLoaded");
        controller.interface_.remove(adRenderer);
    }

    public void onAdFormShown(AbstractAdRenderer adRenderer) {
        o_2 controller = ((o_2) this.target);
        AdDataSignal.log(controller.default_, false, "AdsElement (" + adRenderer + ") - onAdFormShown");
    }

    /**
     * Reads the coppa consent with target as the Context, starting the registry on first use and
     * scheduling a StartupTask on its config executor. Anything other than a stored Boolean yields
     * false, including a missing consent, a registry that is still uninitialized, or any
     * exception.
     */
    public boolean isCoppaRestricted() {
        boolean enabled;
        try {
            Context context = (Context) this.target;
            DependencyRegistry registry = DependencyRegistry.instance;
            if (!registry.isInitialized()) {
                registry.start(context);
                ((SchedulerProvider) registry.components.getConfigStore()).getExecutor().execute(new StartupTask(context, 0));
            }
            Boolean val = null;
            DataUseConsent result = null;
            // Checked again because start may not have finished initializing the registry.
            if (registry.isInitialized()) {
                FilterHost componentHolder = (FilterHost) registry.components.eventTracker.getValue();
                result = ((ConsentData) ((LazyServices2) componentHolder).primary.getValue()).getConsent("coppa");
            }
            Object consentValue = result != null ? result.getValue() : null;
            if (consentValue instanceof Boolean) {
                val = (Boolean) consentValue;
            }
            if (val != null) {
                enabled = val;
            } else {
                enabled = false;
            }
        } catch (Exception e) {
            enabled = false;
        }
        return enabled;
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        ((UnifiedAdCallback) this.target).onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
        // Every error is printed first, then mapped to exactly one callback: expiry errors to
        // onAdExpired, WebView failures to a show error carrying the message and code, and all
        // others to a load failure.
        UnifiedAdCallback unifiedAdCallback = (UnifiedAdCallback) this.target;
        unifiedAdCallback.printError(adError.getErrorMessage(), adError.getCode());
        if (adError instanceof AdExpiredError || adError instanceof AdExpiredOnPlayError) {
            unifiedAdCallback.onAdExpired();
        } else if (adError instanceof AdCantPlayWithoutWebView
                || adError instanceof WebViewRenderingProcessGone
                || adError instanceof WebViewRenderProcessUnresponsive) {
            unifiedAdCallback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(adError.getErrorMessage(), Integer.valueOf(adError.getCode())));
        } else {
            // For example, NetworkTimeoutError becomes TimeoutError, and any error type not listed
            // here is reported as NoFill.
            LoadingError loadingError;
            if (adError instanceof NetworkUnreachable) {
                loadingError = LoadingError.ConnectionError;
            } else if (adError instanceof NetworkTimeoutError) {
                loadingError = LoadingError.TimeoutError;
            } else if (adError instanceof AssetRequestError) {
                loadingError = LoadingError.InvalidAssets;
            } else if (adError instanceof SdkVersionTooLow) {
                loadingError = LoadingError.SdkVersionNotSupported;
            } else {
                loadingError = LoadingError.NoFill;
            }
            unifiedAdCallback.onAdLoadFailed(loadingError);
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
        UnifiedAdCallback unifiedAdCallback = (UnifiedAdCallback) this.target;
        unifiedAdCallback.printError(adError.getErrorMessage(), adError.getCode());
        // Apart from expiry, every playback error becomes the single ErrorDuringShow instance, so
        // its message and code survive only in the printed copy.
        if (adError instanceof AdExpiredError || adError instanceof AdExpiredOnPlayError) {
            unifiedAdCallback.onAdExpired();
        } else {
            unifiedAdCallback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
        }
    }

    /**
     * Leaving the application and ad start are not forwarded to the callback.
     */
    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
    }

    /**
     * The factory argument is ignored; target must be an AdController2, passed along with the
     * constant 2.
     */
    @Override
    public ModelLoader createLoader(MultiModelLoaderFactory model) {
        return new DefaultModelLoader((AdController2) target, 2);
    }

    public void addPending(PooledEntry entry) {
        ArrayDeque q = (ArrayDeque) target;
        // The queue keeps at most 20 entries.
        if (q.size() < 20) {
            // When the queue is full, the entry is dropped and older entries are kept.
            q.offer(entry);
        }
    }

    public void onSourceChanged(s_2 source, Object obj) {}

    /**
     * Passes enqueue a TaggedLambda of tag 10 bound to this store.
     */
    public void subscribe(RequestCall task) {
        task.enqueue(new TaggedLambda(this, 10));
    }

    /**
     * The returned list is live, so adding to it changes the map. requireKey runs only for new
     * names and before the put, so a hook that throws leaves the map unchanged.
     */
    public List getOrCreateList(String str) {
        List list = (List) ((Map) this.target).get(str);
        if (list != null) {
            return list;
        }
        List arrayList = new ArrayList();
        requireKey(str);
        ((Map) this.target).put(str, arrayList);
        return arrayList;
    }

    public void requireKey(String str) {
        // Hook for subclasses; accepts any name by default.
    }

    public void requireValue(String str) {
        // Hook for subclasses; accepts any value by default.
    }

    public void add(String str, String str2) {
        // The value is checked before the list is fetched or created, so a rejected value never
        // leaves an empty entry.
        requireValue(str2);
        getOrCreateList(str).add(str2);
    }

    @Override
    public void addAllValues(String name, Iterable values) {
        // The list is created first, then all values are checked before any is added: a rejected
        // value adds none of them, but a newly created empty list stays in the map.
        List list = getOrCreateList(name);
        Iterator it = values.iterator();
        while (it.hasNext()) {
            String value = (String) it.next();
            requireValue(value);
        }
        kotlin.collections.CollectionsKt.addAll((Collection) list, values);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Searches the group's throws_ children depth first: Com1_2 children are compared with equals,
     * nested s_2 groups are searched recursively, and the first match returns true. A group with
     * no child list counts as a match, while an empty list matches nothing.
     */
    public boolean containsSource(s_2 group, Object obj) {
        ArrayList list = group.throws_;
        if (list == null) {
            return true;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj2 = list.get(i);
            if (obj2 instanceof androidx.compose.runtime.Com1_2) {
                if (obj2.equals(obj)) {
                    return true;
                }
            } else if (obj2 instanceof s_2) {
                if (containsSource((s_2) obj2, obj)) {
                    return true;
                }
            } else {
                // Any other child type is passed to throwIllegalState with a message, and the
                // search returns false.
                CallbackAdapter.throwIllegalState(obj2, "Unexpected child source info ");
                return false;
            }
        }
        return false;
    }

}
