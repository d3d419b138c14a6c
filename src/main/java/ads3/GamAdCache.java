package ads3;

import android.content.Context;

import ads4.DebugLabel;

import ads.mediation.AdAdapterFactory;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import app.config.HttpFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lock order is loadedLock then mapLock: removeAd and findLoadedAd take mapLock while holding
 * loadedLock, so code holding mapLock must never take loadedLock.
 */
public final class GamAdCache {

    // === Константы ===
    public final String networkName;
    public final DebugLabel logger;

    public final AdAdapterFactory factory;
    public final LoadScheduler scheduler;
    public final long timeoutMs;
    public final String placement;
    public final Context context;

    // === Хранилища ===
    public final HashMap<AdsFormat, FormatConfig> configByFormat;
    public final ArrayList<GamAdAdapter> loadedAds;
    public final Object loadedLock;

    /**
     * Weak keys: a binding disappears once its NetworkAdUnit is otherwise unreachable.
     */
    public final WeakHashMap<NetworkAdUnit, GamAdAdapter> adsByUnit;
    public final Object mapLock;

    public GamAdCache(
            Context context,
            AdAdapterFactory factory,
            HashMap<AdsFormat, FormatConfig> configMap,
            String placement,
            long timeoutMs
    ) {
        // === Константы ===
        this.logger = new DebugLabel("GAMLoader");
        this.networkName = "GAM";

        // Formats that are absent or have no candidates never enter this map, so tryRequestLoad
        // refuses them.
        configByFormat = new HashMap<>();
        loadedAds = new ArrayList<>();
        loadedLock = new Object();

        adsByUnit = new WeakHashMap<>();
        mapLock = new Object();

        // === Основные поля ===
        this.context = context;
        this.factory = factory;
        this.placement = placement;
        this.timeoutMs = timeoutMs;

        // === Инициализация планировщика ===
        this.scheduler = new LoadScheduler();


        // === Фильтруем и отсортируем конфигурации ===
        for (AdsFormat adsFormat : AdsFormat.values()) {
            FormatConfig formatConfig = configMap.get(adsFormat);
            if (formatConfig != null) {
                ArrayList<AdUnitConfig> adUnitConfigs = formatConfig.candidates;
                if (!adUnitConfigs.isEmpty()) {
                    // Sorts the caller's candidate list in place; the entry is stored under the
                    // config's own format.
                    Collections.sort(adUnitConfigs, new com.google.android.exoplayer2.upstream.cache.Com1_2(15));
                    configByFormat.put(formatConfig.format, formatConfig);
                }
            }
        }
    }

    /**
     * Возвращает загруженный GamAdAdapter, привязанный к NetworkAdUnit, если он есть.
     *
     * @param networkAdUnit GAM-юнит рекламы (ключ в WeakHashMap)
     * @return найденный GamAdAdapter или null, если не найден
     */
    public final GamAdAdapter getAd(NetworkAdUnit networkAdUnit) {
        synchronized (mapLock) {
            return adsByUnit.get(networkAdUnit);
        }
    }

    /**
     * Проверяет, используется ли данный GamAdAdapter для показа (по WeakHashMap).
     */
    public final boolean isCached(GamAdAdapter ad) {
        synchronized (mapLock) {
            return adsByUnit.containsValue(ad);
        }
    }

    /**
     * Проверяет, можно ли запустить новый процесс загрузки рекламы данного формата,
     * и если можно, ставит загрузку в очередь.
     * Условия:
     *  - формат должен быть поддержан конфигурацией;
     *  - количество загруженных объявлений этого формата должно быть меньше `limit`.
     *
     * @param format рекламный формат
     * @return true если загрузка поставлена в очередь, иначе false
     */
    public final boolean tryRequestLoad(AdsFormat format) {
        FormatConfig formatConfig = configByFormat.get(format);
        if (formatConfig != null) {
            int activeAdsCount;
            synchronized (loadedLock) {
                activeAdsCount = 0;
                for (GamAdAdapter ad : loadedAds) {
                    if (ad.format == formatConfig.format) {
                        activeAdsCount++;
                    }
                }
            }
            // Counting and scheduling are not atomic. With limit 2 and one loaded ad, a load is
            // queued; limit 0 never loads.
            if (activeAdsCount < formatConfig.limit) {
                LoadScheduler.scheduleLoad(scheduler, format, new CacheFillTask(this, formatConfig));
                return true;
            }
        }
        return false;
    }

    /**
     * Удаляет все записи в adsByUnit, где ключ связан с данным адаптером рекламы.
     */
    public final void removeAdEntries(GamAdAdapter ad) {
        synchronized (mapLock) {
            // Keys are collected first, because removing while iterating entrySet would throw
            // ConcurrentModificationException. removeAdForUnit takes mapLock again, which the
            // reentrant monitor allows.
            ArrayList<NetworkAdUnit> unitsToRemove = new ArrayList<>();
            for (Map.Entry<NetworkAdUnit, GamAdAdapter> entry : adsByUnit.entrySet()) {
                if (entry.getValue().equals(ad)) {
                    unitsToRemove.add(entry.getKey());
                }
            }
            for (NetworkAdUnit key : unitsToRemove) {
                removeAdForUnit(key);
            }
        }
    }

    /**
     * Удаляет GamAdAdapter из списка загруженных адаптеров, если он там содержится.
     * При удалении сообщает об этом через логгер; привязки в `adsByUnit` зачищаются в любом случае.
     */
    public final void removeAd(GamAdAdapter ad) {
        synchronized (loadedLock) {
            // Only an actual removal is logged; bindings are cleared either way.
            if (loadedAds.remove(ad)) {
                HttpFacade.dispatch(logger, new ActionDescription(ad, 0));
            }
            removeAdEntries(ad);
        }
    }

    /**
     * Связывает переданный NetworkAdUnit с конкретным GamAdAdapter для последующего показа.
     * Сохраняет ссылку в WeakHashMap (`adsByUnit`).
     */
    public final void putAd(NetworkAdUnit networkAdUnit, GamAdAdapter ad) {
        synchronized (mapLock) {
            HttpFacade.dispatch(logger,
                    new io.sentry.android.core.cache.Com1_2(8, networkAdUnit, ad));
            adsByUnit.put(networkAdUnit, ad);
        }
    }

    /**
     * Ищет загруженный GamAdAdapter по имени конфигурации, при этом исключая те,
     * которые уже были зарегистрированы как показываемые.
     *
     * @param configName имя AdUnitConfig, для которого проверяется наличие загруженного адаптера
     * @return найденный GamAdAdapter или null
     */
    public final GamAdAdapter findLoadedAd(String configName) {
        GamAdAdapter loadedAd;
        synchronized (loadedLock) {
            Iterator<GamAdAdapter> it = loadedAds.iterator();
            // Returns the first match in sorted order, skipping ads already bound to a unit; null
            // when none is left.
            do {
                if (!it.hasNext()) {
                    return null;
                }
                loadedAd = it.next();
            } while (!loadedAd.config.name.equals(configName) || isCached(loadedAd));
        }
        return loadedAd;
    }

    /**
     * Удаляет привязку рекламы к конкретному юниту из adsByUnit.
     */
    public final void removeAdForUnit(NetworkAdUnit networkAdUnit) {
        synchronized (mapLock) {
            HttpFacade.dispatch(logger, new AdUnitAction(networkAdUnit, 0));
            adsByUnit.remove(networkAdUnit);
        }
    }
}
