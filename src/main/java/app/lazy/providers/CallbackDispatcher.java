/*
 * Routes many unrelated single-argument callbacks through one Function1 class. classId picks a
 * branch in invoke, and captured holds the object that branch acts on, cast to whatever type that
 * branch expects. Branches cover Compose state writes and read recording, shutting down a g1_2's
 * job, data-store completion, paging load-state delivery, Room argument binding and migration,
 * WorkManager status queries and ad-network JSON building. A classId that does not match the
 * captured or argument type fails with ClassCastException only when invoke runs. Most branches
 * return Unit.INSTANCE; some return a built object or a lookup result.
 */
package app.lazy.providers;

import kotlin.Lazy;

import tasks.TaskRunnable;

import app.dispatch.Listener;
import app.dispatch.NavigationAction;

import app.core.DebugFlags;
import app.core.DebugFlagsAction;

import app.wrappers.CachePolicy;

import app.callbacks2.MultiHandler;

import android.os.BaseBundle;
import android.os.Handler;

import androidx.collection.l;
import androidx.collection.o_2;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.a2_2;
import androidx.compose.runtime.a_2;
import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.snapshots.b_2;
import androidx.compose.runtime.snapshots.c_2;
import androidx.compose.runtime.snapshots.j_2;
import androidx.compose.runtime.u1_2;
import androidx.compose.runtime.w1;
import androidx.compose.runtime.y1_2;
import androidx.datastore.core.f0_2;
import androidx.datastore.core.j0;
import androidx.datastore.core.t0_2;
import androidx.datastore.core.z_2;
import androidx.lifecycle.y_2;
import androidx.paging.g_2;
import androidx.paging.p3;
import androidx.paging.q3;
import androidx.room.p0_2;
import androidx.room.q_2;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PreferenceUtils;
import androidx.work.impl.utils.StatusRunnable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.appodeal.ads.adapters.bidon.Com1_2;
import com.appodeal.ads.ext.JsonObjectBuilder;
import com.appodeal.ads.ext.JsonObjectBuilderKt;
import com.appodeal.ads.k_2;
import com.appodeal.ads.r_2;
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.flow.x1;

import org.bidon.sdk.ads.Ad;
import org.json.JSONArray;
import org.json.JSONObject;

import app.sql.SqlStatement;


public final class CallbackDispatcher implements Function1 {
    /**
     * Cases 0 to 28 each have their own branch; any other value falls to the default branch, which
     * expects an org.bidon Ad as captured.
     */
    public final int classId;
    public final Object captured;

    public CallbackDispatcher(int i, Object obj, Object extra) {
        this.classId = i;
        this.captured = obj;
    }

    /**
     * Fixes classId at 28, the branch that reads one key from the captured JSONObject.
     */
    public CallbackDispatcher(Com1_2 adapter, JSONObject json) {
        this.classId = 28;
        this.captured = json;
    }

    public CallbackDispatcher(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    /**
     * Under the lock held in while_, registers obj with the package__2 entry's current default_
     * value and finally_ int. The first time, a new l instance is created and also stored into
     * throw_ under that default_ value, so later calls reuse the same instance instead of creating
     * another.
     */
    private final Object registerObserver(Object obj) {
        c_2 stateObserver = (c_2) this.captured;
        synchronized (stateObserver.while_) {
            b_2 attachedParent = stateObserver.package__2;
            Object obj2 = attachedParent.default_;
            int i = attachedParent.finally_;
            l scopeSet = attachedParent.extends_;
            if (scopeSet == null) {
                scopeSet = new l();
                attachedParent.extends_ = scopeSet;
                attachedParent.throw_.volatile_(obj2, scopeSet);
            }
            attachedParent.extends_(obj, i, obj2, scopeSet);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Enables both of the holder's callbacks and returns a ViewDisabler bound to the
                // same holder, whose disable() switches both off again.
                ComposeHolder composeHolder = (ComposeHolder) this.captured;
                composeHolder.handler.setEnabled(true);
                composeHolder.state.setEnabled(true);
                return new ViewDisabler((androidx.lifecycle.compose.com6_2) obj, composeHolder);
            case 1:
                DebugFlags debugFlags = (DebugFlags) this.captured;
                return new DebugFlagsAction(0, debugFlags, (Listener) obj);
            case 2:
                // Appends one byte in percent-encoded form. A space (byte 32) becomes %20, a byte
                // in either safe set is appended as its char, and every other byte goes through
                // CachePolicy.percentEncode.
                StringBuilder sb = (StringBuilder) this.captured;
                byte byteValue = ((Byte) obj).byteValue();
                if (byteValue == 32) {
                    sb.append("%20");
                } else if (CachePolicy.SAFE_BYTES.contains(Byte.valueOf(byteValue)) || CachePolicy.EXTRA_SAFE_BYTES.contains(Byte.valueOf(byteValue))) {
                    sb.append((char) byteValue);
                } else {
                    sb.append(CachePolicy.percentEncode(byteValue));
                }
                return Unit.INSTANCE;
            case 3:
                ((a_2) this.captured).break_(obj);
                return Unit.INSTANCE;
            case 4:
                // On completion of the effect job, the shutdown runs under the default_ lock so it
                // cannot interleave with other users of that lock. If a job is still held, the
                // state moves to ShuttingDown, the job is cancelled with the wrapped cause,
                // transient_ is cleared and a completion action is attached. With no job, the
                // cancellation is kept in finally_ and the state moves straight to ShutDown.
                g1_2 recomposer = (g1_2) this.captured;
                Throwable th = (Throwable) obj;
                CancellationException cancellation = ExceptionsKt.CancellationException("Recomposer effect job completed", th);
                synchronized (recomposer.default_) {
                    Job job = recomposer.extends_;
                    if (job != null) {
                        recomposer.synchronized_.setValue(a1_2.ShuttingDown);
                        job.cancel(cancellation);
                        recomposer.transient_ = null;
                        job.invokeOnCompletion(new NavigationAction(4, recomposer, th));
                    } else {
                        recomposer.finally_ = cancellation;
                        recomposer.synchronized_.setValue(a1_2.ShutDown);
                    }
                }
                return Unit.INSTANCE;
            // Cases 5 to 9 unbox the argument and write it into the captured holder; a null or
            // wrongly typed argument throws during the cast or unboxing.
            case 5:
                ((s1_2) this.captured).setDoubleValue(((Double) obj).doubleValue());
                return Unit.INSTANCE;
            case 6:
                ((u1_2) this.captured).setFloatValue(((Float) obj).floatValue());
                return Unit.INSTANCE;
            case 7:
                ((w1) this.captured).setIntValue(((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 8:
                ((y1_2) this.captured).setLongValue(((Long) obj).longValue());
                return Unit.INSTANCE;
            case 9:
                ((a2_2) this.captured).setValue(obj);
                return Unit.INSTANCE;
            case 10:
                // Adds obj to the captured o_2; a j_2 argument first has recordReadIn called with
                // 4 before it is added.
                o_2 readSet = (o_2) this.captured;
                if (obj instanceof j_2) {
                    ((j_2) obj).recordReadIn_h_f27i8$runtime(4);
                }
                readSet.finally_(obj);
                return Unit.INSTANCE;
            case 11:
                return registerObserver(obj);
            case 12:
                // A non-null cause is published as a j0 through import_. The lazily held f0_2 is
                // closed only if it was already initialized, so this completion path never forces
                // its creation.
                z_2 store = (z_2) this.captured;
                Lazy lazyValue = store.private__2;
                Throwable cause = (Throwable) obj;
                if (cause != null) {
                    store.import_.class_(new j0(cause));
                }
                if (lazyValue.isInitialized()) {
                    ((f0_2) lazyValue.getValue()).close();
                }
                return Unit.INSTANCE;
            case 13:
                return new t0_2(((io.ktor.http.cio.Com1_2) this.captured).b, (File) obj);
            case 14:
                ((y_2) this.captured).strictfp_(PreferenceUtils.throws_((Long) obj));
                return Unit.INSTANCE;
            case 15:
                // When the stateFlow value is true, delivery goes through the Handler. The newest
                // states are stored in the runnable's AtomicReference, and any pending post is
                // removed before posting again, so a burst of updates ends in one run that reads
                // the latest value. When the value is false, every listener in continue_ is called
                // directly on the current thread.
                g_2 loadStates = (g_2) obj;
                androidx.paging.lpt1 differ = (androidx.paging.lpt1) this.captured;
                x1 stateFlow = differ.super_;
                TaskRunnable taskRunnable = differ.interface_;
                if (((Boolean) stateFlow.getValue()).booleanValue()) {
                    Handler handler = (Handler) differ.volatile_.getValue();
                    handler.removeCallbacks(taskRunnable);
                    ((AtomicReference) taskRunnable.payload).set(loadStates);
                    handler.post(taskRunnable);
                } else {
                    Iterator it = ((CopyOnWriteArrayList) differ.continue_).iterator();
                    while (it.hasNext()) {
                        ((Function1) it.next()).invoke(loadStates);
                    }
                }
                return Unit.INSTANCE;
            case 16:
                ((androidx.paging.nul) this.captured).default_.finally_(null);
                return Unit.INSTANCE;
            case 17:
                ((q3) (p3) this.captured).private__2(null);
                return Unit.INSTANCE;
            case 18:
                app.migration.MigrationResult migrationResult = (app.migration.MigrationResult) obj;
                ((q_2) this.captured).import_ = migrationResult;
                return Unit.INSTANCE;
            case 19:
                androidx.room.com6_2 configuration = (androidx.room.com6_2) obj;
                return ((androidx.room.RoomDatabase) this.captured).createOpenHelper(configuration);
            case 20:
                SqlStatement sqlStatement = (SqlStatement) obj;
                ((CallbackDispatcher) this.captured).invoke(new androidx.room.com2_2(sqlStatement, 0));
                return Unit.INSTANCE;
            case 21:
                // Binds the captured query's arguments to the statement. Indices run from 1 to h
                // inclusive, and g[i] picks the kind: 1 binds null, 2 a long from c, 3 a double
                // from d, 4 a string from e, 5 a blob from f; any other code binds nothing. For h
                // = 2 with g[1] = 2 and g[2] = 4, it calls bindLong(1, c[1]) then bindString(2,
                // e[2]). With h = 0, nothing is bound.
                SqlStatement program = (SqlStatement) obj;
                p0_2 roomQuery = (p0_2) this.captured;
                int i2 = roomQuery.h;
                if (1 <= i2) {
                    int i3 = 1;
                    while (true) {
                        int i4 = roomQuery.g[i3];
                        if (i4 == 1) {
                            program.bindNull(i3);
                        } else if (i4 == 2) {
                            program.bindLong(i3, roomQuery.c[i3]);
                        } else if (i4 == 3) {
                            program.bindDouble(i3, roomQuery.d[i3]);
                        } else if (i4 == 4) {
                            String str = roomQuery.e[i3];
                            // A string code with no stored string is reported through
                            // failIllegalState, and the branch then returns null.
                            if (str == null) {
                                MultiHandler.failIllegalState("Required value was null.");
                                return null;
                            }
                            program.bindString(i3, str);
                        } else if (i4 == 5) {
                            byte[] bArr = roomQuery.f[i3];
                            if (bArr == null) {
                                MultiHandler.failIllegalState("Required value was null.");
                                return null;
                            }
                            program.bindBlob(i3, bArr);
                        }
                        if (i3 == i2) {
                            break;
                        }
                        i3++;
                    }
                }
                return Unit.INSTANCE;
            case 22:
                UUID uuid = (UUID) this.captured;
                // Cases 22 and 23 query work status from the given WorkDatabase, by the captured
                // UUID or by the captured WorkQuery.
                return StatusRunnable.throw_(uuid, (WorkDatabase) obj);
            case 23:
                return StatusRunnable.extends_((WorkQuery) this.captured, (WorkDatabase) obj);
            case 24:
                ((app.sync.Mutex2) this.captured).unlock(null);
                return Unit.INSTANCE;
            case 25:
                // Gets the controller from com.appodeal.ads.g_2 and reports the click for the
                // callback's ad object, passing that object's throws_ and implements_ fields
                // together with the listener.
                r_2 adCallback = (r_2) this.captured;
                UnifiedAdCallbackClickTrackListener clickListener = (UnifiedAdCallbackClickTrackListener) obj;
                k_2 controller = com.appodeal.ads.g_2.extends_();
                com.appodeal.ads.z_2 adObject = adCallback.throws_;
                controller.super_(adObject.throws_, adObject, adObject.implements_, clickListener);
                return Unit.INSTANCE;
            case 26:
                JsonObjectBuilder JsonObject = (JsonObjectBuilder) obj;
                // Copies six values from the MaxAd into the builder, each stored under the same
                // key it was read with via getAdValue.
                MaxAd maxAd = (MaxAd) this.captured;
                JsonObject.hasValue("max_placement", maxAd.getAdValue("max_placement"));
                JsonObject.hasValue("max_ecpm", maxAd.getAdValue("max_ecpm"));
                JsonObject.hasValue("ad_unit_uid", maxAd.getAdValue("ad_unit_uid"));
                JsonObject.hasValue("demand_id", maxAd.getAdValue("demand_id"));
                JsonObject.hasValue("price", maxAd.getAdValue("price"));
                JsonObject.hasValue("bid_type", maxAd.getAdValue("bid_type"));
                return Unit.INSTANCE;
            case 27:
                JsonObjectBuilder JsonObject2 = (JsonObjectBuilder) obj;
                // Each mediated-network field becomes null when the response has no mediated
                // network. The load state goes through the switch map to one of three names; a
                // null state, or an index other than 1 to 3, gives null.
                MaxNetworkResponseInfo maxNetworkResponseInfo = (MaxNetworkResponseInfo) this.captured;
                MaxMediatedNetworkInfo mediatedNetwork = maxNetworkResponseInfo.getMediatedNetwork();
                JsonObject2.hasValue("network_name", mediatedNetwork != null ? mediatedNetwork.getName() : null);
                MaxMediatedNetworkInfo mediatedNetwork2 = maxNetworkResponseInfo.getMediatedNetwork();
                JsonObject2.hasValue("network_sdk_version", mediatedNetwork2 != null ? mediatedNetwork2.getSdkVersion() : null);
                MaxMediatedNetworkInfo mediatedNetwork3 = maxNetworkResponseInfo.getMediatedNetwork();
                JsonObject2.hasValue("network_adapter_version", mediatedNetwork3 != null ? mediatedNetwork3.getAdapterVersion() : null);
                MaxNetworkResponseInfo.AdLoadState adLoadState = maxNetworkResponseInfo.getAdLoadState();
                int loadStateIndex;
                if (adLoadState == null) {
                    loadStateIndex = -1;
                } else {
                    loadStateIndex = com.appodeal.ads.adapters.applovin_max.ext.AdLoadStateSwitchMap.$SwitchMap$com$applovin$mediation$MaxNetworkResponseInfo$AdLoadState[adLoadState.ordinal()];
                }
                JsonObject2.hasValue("ad_load_state",
                        loadStateIndex != 1 ? loadStateIndex != 2 ? loadStateIndex != 3 ? null : "AD_FAILED_TO_LOAD" : "AD_LOADED"
                        : "AD_LOAD_NOT_ATTEMPTED");
                JsonObject2.hasValue("bidding", maxNetworkResponseInfo.isBidding());
                // Long division truncates, so a latency of 1999 ms is written as 1.
                JsonObject2.hasValue("latency", maxNetworkResponseInfo.getLatencyMillis() / 1000);
                BaseBundle credentials = maxNetworkResponseInfo.getCredentials();
                JSONObject credentialsJson;
                Set<String> keys;
                // Credentials become a nested object only when both the bundle and its key set are
                // non-null; otherwise null is passed to hasObject.
                if (credentials == null || (keys = credentials.keySet()) == null) {
                    credentialsJson = null;
                } else {
                    credentialsJson = JsonObjectBuilderKt.jsonObject(new NavigationAction(15, keys, maxNetworkResponseInfo));
                }
                JsonObject2.hasObject("credentials", credentialsJson);
                MaxError error = maxNetworkResponseInfo.getError();
                JsonObject2.hasValue("error", error != null ? error.getMessage() : null);
                return Unit.INSTANCE;
            case 28:
                // Looks up key in the captured JSON and keeps only strings, Integers, BigDecimals
                // (converted to Double), booleans, objects and arrays. Any other value type, or a
                // missing key, gives null. The caller therefore receives a Pair of key and value,
                // or null. An exception during the lookup is caught, wrapped in ConsentFailure,
                // and also turned into null.
                JSONObject json = (JSONObject) this.captured;
                String key = (String) obj;
                Object obj2;
                try {
                    Object opt = json.opt(key);
                    if (opt instanceof String) {
                        obj = json.getString(key);
                    } else if (opt instanceof Integer) {
                        obj = Integer.valueOf(json.getInt(key));
                    } else if (opt instanceof BigDecimal) {
                        obj = Double.valueOf(((BigDecimal) opt).doubleValue());
                    } else if (opt instanceof Boolean) {
                        obj = Boolean.valueOf(json.getBoolean(key));
                    } else if (opt instanceof JSONObject) {
                        obj = json.getJSONObject(key);
                    } else if (opt instanceof JSONArray) {
                        obj = json.getJSONArray(key);
                    } else {
                        obj = null;
                    }
                    if (obj == null) {
                        obj2 = null;
                    } else {
                        obj2 = new Pair(key, obj);
                    }
                } catch (Throwable th2) {
                    obj2 = new app.lang.Result.ConsentFailure(th2);
                }
                if (obj2 instanceof app.lang.Result.ConsentFailure) {
                    return null;
                }
                return obj2;
            default:
                // Writes the Ad's network name, DSP, ad unit uid and the ad unit's extra (as
                // credentials) into the builder.
                Ad ad = (Ad) this.captured;
                JsonObjectBuilder JsonObject3 = (JsonObjectBuilder) obj;
                JsonObject3.hasValue("network_name", ad.getNetworkName());
                JsonObject3.hasValue("dsp_name", ad.getDsp());
                JsonObject3.hasValue("ad_unit_id", ad.getAdUnit().getUid());
                JsonObject3.hasObject("credentials", ad.getAdUnit().getExtra());
                return Unit.INSTANCE;
        }
    }
}
