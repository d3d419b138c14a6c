/*
 * A single class with several unrelated roles, selected by mode, where lock and callbacks hold
 * different objects in each role. Mode 0 (the singleton) guards a HashMap of callback entries.
 * Mode 2 handles the init response, with the ArcGeometry init task in callbacks and the session id
 * in lock. Mode 3 answers InitializationParams with privacy parameters and a nested mode 4
 * instance. Mode 1 tracks URLs on error. Each method casts the fields for its own mode, so it must
 * only be called on an instance of that mode.
 */
package io.bidmachine;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.view.CallbackAdapter;
import config.CallbackEntry;
import app.config.ResponseCallback;
import ads4.AdError2;
import geometry.ArcGeometry;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.util.CommonUtils;
import params.DataRestrictions;
import params.TargetingInfo;
import storage.PreferenceStore;
import ads.tracking.EventState;

import java.util.HashMap;
import java.util.List;

public final class NetworkInitManager implements ResponseCallback, InitializationParams, TargetingInfo {

    /**
     * 网络初始化管理器实例
     * 使用volatile确保多线程环境下的可见性
     */
    public static volatile NetworkInitManager instance;

    /**
     * 模式 0 下为同步锁对象
     * 其他模式下保存该模式所需的数据
     */
    public final Object lock;

    /**
     * The constructors set 0, 2, 3 or 4, or any value the caller passes to the general
     * constructor. onSuccess and onError branch only on whether it equals 1.
     */
    public final int mode;

    /**
     * 模式 0 下为回调映射表
     * 其他模式下保存该模式所需的数据
     */
    @Nullable
    public final Object callbacks;

    /**
     * 获取单例实例的静态方法
     * 实现双重检查锁定模式确保线程安全
     *
     * @return NetworkInitManager的唯一实例
     */
    @NonNull
    public static NetworkInitManager getInstance() {
        if (instance == null) {
            synchronized (NetworkInitManager.class) {
                if (instance == null) {
                    instance = new NetworkInitManager();
                }
            }
        }
        return instance;
    }


    /**
     * Mode 0, used by getInstance: lock is a private object and callbacks an empty HashMap, which
     * removeCallback edits under that lock.
     */
    public NetworkInitManager() {
        this.mode = 0;
        this.lock = new Object();
        this.callbacks = new HashMap<>();
    }

    /**
     * Stores the caller's objects as given. For mode 1, onError expects lock to be the URL List
     * and callbacks the EventState.
     */
    public NetworkInitManager(int mode, Object lock, Object callbacks) {
        this.mode = mode;
        this.lock = lock;
        this.callbacks = callbacks;
    }

    /**
     * Mode 3: callbacks holds the privacy parameters for getDataRestrictions, and lock holds a
     * mode 4 instance with the privacy parameters in its lock and the targeting parameters in its
     * callbacks. getTargetingInfo returns that nested instance.
     */
    public NetworkInitManager(@NonNull TargetingParams targetingParams,
                              @NonNull PrivacyRegulationParams privacyRegulationParams) {
        this.mode = 3;
        this.lock = new NetworkInitManager(4, privacyRegulationParams, targetingParams);
        this.callbacks = privacyRegulationParams;
    }

    /**
     * Mode 2: holds the init task and session id that onSuccess and onError read.
     */
    public NetworkInitManager(@NonNull ArcGeometry initTask, @NonNull String session) {
        this.mode = 2;
        this.callbacks = initTask;
        this.lock = session;
    }

    /**
     * 移除指定键的回调
     *
     * @param key 回调的唯一标识键，用于索引回调映射表
     */
    public void removeCallback(@NonNull String key) {
        // Only valid in mode 0, where callbacks is the HashMap. The lock serialises edits because
        // HashMap is not thread-safe.
        synchronized (lock) {
            ((HashMap<String, CallbackEntry>) callbacks).remove(key);
        }
    }

    @Override
    @NonNull
    public final DataRestrictions getDataRestrictions() {
        return (DataRestrictions) this.callbacks;
    }

    @Override
    @NonNull
    public final TargetingInfo getTargetingInfo() {
        return (NetworkInitManager) this.lock;
    }

    @Override
    public boolean isTestMode() {
        // 获取测试模式标志
        BidMachineCore bm = BidMachineCore.getInstance();
        // The flag is read from BidMachineCore on each call, not captured when the instance is
        // built.
        return bm.testMode;
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        // Every mode other than 1 takes the init-response path, which needs the mode 2 fields.
        if (this.mode != 1) {
            InitResponse response = (InitResponse) data;
            String session = (String) this.lock;
            ArcGeometry initTask = (ArcGeometry) this.callbacks;
            // The task is completed before the response is checked, so a null response still
            // completes it without saving or applying anything.
            initTask.complete();
            if (response != null) {
                Context context = (Context) initTask.context;
                try {
                    // The response is cached as Base64 text under "initData" together with its
                    // session id. A failure while serialising or storing is ignored, and the
                    // response is still applied below.
                    String encodedString = Base64.encodeToString(response.toByteArray(), Base64.DEFAULT);
                    CommonUtils.putStringOrRemove(PreferenceStore.obtain(context), "initData", encodedString);
                    CommonUtils.putStringOrRemove(PreferenceStore.obtain(context), "init_data_session_id", session);
                } catch (Exception ignore) {
                }
                CallbackAdapter adapter = (CallbackAdapter) initTask.adapter;
                BidMachineCore core = (BidMachineCore) adapter.target;
                // Applies the response using both the current SessionManager session id and the
                // session this instance was created with.
                core.applyInitResponse(SessionManager.get().getSessionId(), response, session);
                // Extras and network registration need the core's context, so both are skipped
                // when that context is null.
                if (core.context != null) {
                    ExtraParamsManager.get().setExtras(core.context, response.getExtras());
                    registerCoreNetworks(core.context, response.getAdNetworksList());
                }
            }
        }
    }

    @Override
    public void onError(@Nullable Object  error) {
        if (this.mode != 1) {
            // In the init path, an error finishes the task with a NetworkInitTask built from its
            // adapter, instead of completing it as onSuccess does.
            ArcGeometry initTask = (ArcGeometry) this.callbacks;
            CallbackAdapter adapter = (CallbackAdapter) initTask.adapter;
            initTask.finishWith(new NetworkInitTask(adapter, 1));
        }else {
            AdError2 adError = (AdError2) error;
            // A missing error is replaced with a generic "Failed to track URL" error, so the Error
            // tracking call always receives one.
            if (adError == null) {
                adError = AdError2.create("Failed to track URL");
            }
            TrackingRegistry.trackUrls(
                    (List) this.lock,
                    (EventState) this.callbacks,
                    TrackEventType.Error.getActionValue(),
                    adError
            );
        }

    }


    private static void registerCoreNetworks(@NonNull Context context,
                                             @Nullable List<AdNetwork> coreNetworks) {
        // A null list registers nothing. Otherwise each network is registered in list order.
        if (coreNetworks == null) {
            return;
        }
        for (AdNetwork network : coreNetworks) {
            NetworkRegistry.registerInitNetwork(context, network);
        }
    }


}
