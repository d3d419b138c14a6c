/*
 * Holds the cache settings for one resource URL, together with a primary and an optional secondary
 * CacheSource. The source-derived getters (getSourceUrl, getSampleRate, getSourceLimit,
 * getSourceNamespace, getSourceTimestamp, isSourceAvailable) each call isUsingSecondary first.
 * When it returns true they read from the secondary source; otherwise they read from the primary,
 * or return a fixed fallback when the primary is null. The attributes map is read and written
 * under a lock on this instance, while the other fields use plain setters and getters with no
 * locking.
 */
package com.bykv.vk.openvk.kq.kq.kq.cache;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.kq.kq.kq.CacheSdkInfo;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 缓存配置类
 * 持有资源URL、主/备缓存源以及各项缓存参数
 */
public class CacheConfig implements Serializable {
    // 基本信息
    private String url;

    // 缓存相关配置项
    private boolean diskCacheEnabled; // 是否开启磁盘缓存
    private boolean memoryOnly; // 是否只缓存到内存
    private long timestamp; // 时间戳
    private int priority; // 优先级

    // 缓存策略
    private int cacheMode; // 缓存模式
    private int maxAge; // 最大缓存时间
    private boolean forceRefresh; // 强制刷新选项

    // 缓存源设置
    private int sourceType; // 缓存源类型
    private CacheSource primarySource; // 主缓存源
    private CacheSource secondarySource; // 备用缓存源
    /**
     * The constructor overwrites this default, and only the value 1 lets isUsingSecondary return
     * true.
     */
    private int strategy = 0; // 缓存源选择策略，为1时才可能使用备用缓存源

    // 缓存内容设置
    private int maxSize = 200 * 1024; // 缓存Size上限，bytes

    /**
     * getSampleRate compares against exactly -1, so any other value, including 0, counts as set
     * and overrides the source's value.
     */
    protected float sampleRate = -1; // 采样率，-1表示未设置

    // 缓存元信息
    public final HashMap<String, Object> attributes = new HashMap<>();
    public int cacheType; // 缓存接口类型
    public String cacheKey; // 缓存KEY
    public int version = 1; // 缓存格式版本
    private JSONObject extraJson = new JSONObject();

    private boolean preloadEnabled; // 是否预加载
    private String sourcePath; // 源地址
    private String namespace; // 缓存分组

    /**
     * 构造函数
     * @param url 资源URL
     * @param primarySource 主缓存源
     * @param secondarySource 备用缓存源
     * @param sourceType 缓存源类型
     * @param strategy 缓存源选择策略
     */
    public CacheConfig(String url, CacheSource primarySource, CacheSource secondarySource, int sourceType, int strategy) {
        // Arguments are stored without checks; a null primarySource is tolerated because every
        // source-derived getter substitutes a fallback for it.
        this.url = url;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.sourceType = sourceType;
        this.strategy = strategy;
    }

    //配置缓存规则
    private int maxEntries = 10000; // 缓存条目上限数量
    /**
     * These field initializers run before the constructor body even though they appear after it,
     * so a new instance starts with maxEntries 10000, ttl 10000, concurrency 0, timeout 10000,
     * retryCount 0 and loadLevel 0.
     */
    private int ttl = 10000; // 缓存过期时间
    private int concurrency = 0; // 缓存并发条数
    private int timeout = 1000 * 10; // 缓存超时时间

    private int retryCount = 0; // 缓存重试次数
    private int loadLevel = 0; // 缓存加载级别

    public JSONObject getExtraJson() {
        // Returns the live object rather than a copy, so callers put extra settings into it
        // directly, and getPitayaCacheSize reads from this same object.
        return this.extraJson;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * 获取自定义属性
     * @param key 属性键
     * @return 属性值
     */
    public Object getAttribute(String key) {
        // The lock only covers access through getAttribute and putAttribute; because attributes is
        // public, code that touches the map directly bypasses it.
        synchronized (this) {
            return attributes.get(key);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public int getMaxEntries() {
        return maxEntries;
    }

    public int getPitayaCacheSize() {
        // optInt yields 0 when the key is absent or its value cannot be read as an int.
        return extraJson.optInt("pitaya_cache_size", 0);
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 设置自定义属性
     * @param key 属性键
     * @param value 属性值
     */
    public void putAttribute(String key, Object value) {
        synchronized (this) {
            attributes.put(key, value);
        }
    }

    public void setDiskCacheEnabled(boolean diskCacheEnabled) {
        this.diskCacheEnabled = diskCacheEnabled;
    }

    /**
     * 缓存模式为1或2时返回true
     *
     * @return 是否可缓存
     */
    public boolean isCacheable() {
        // For example, cacheMode 2 makes both isCacheable and isCacheOnly true, cacheMode 1 makes
        // only isCacheable true, and 0 makes both false.
        return (cacheMode == 1 || cacheMode == 2);
    }

    public int getTtl() {
        return ttl;
    }

    public String getSourceUrl() {
        if(isUsingSecondary()) {
            // No null check is needed here because isUsingSecondary returns true only when
            // secondarySource is non-null.
            return secondarySource.ubx();
        }
        return primarySource != null ? primarySource.ubx() : null;
    }

    public CacheSource getSecondarySource() {
        return secondarySource;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 已设置采样率时直接返回，否则取当前缓存源的值
     */
    public float getSampleRate() {
        // Once set, the explicit rate wins; otherwise the rate comes from the selected source, or
        // is -1 when there is no primary.
        if(sampleRate != -1) {
            return sampleRate;
        }

        if(isUsingSecondary()) {
            return secondarySource.syt();
        } else {
            return primarySource != null ? primarySource.syt() : -1;
        }
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }

    /**
     * 缓存模式为2时返回true
     * @return true=只使用缓存
     */
    public boolean isCacheOnly() {
        return cacheMode == 2;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public int getSourceLimit() {
        if(isUsingSecondary()) {
            return secondarySource.nze();
        } else {
            // Falls back to 0 when there is no primary source.
            return primarySource != null ? primarySource.nze() : 0;
        }
    }

    public void setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public boolean isMemoryOnly() {
        return memoryOnly;
    }

    public String getSourceNamespace() {
        if(isUsingSecondary()) {
            return secondarySource.suf();
        } else {
            return primarySource != null ? primarySource.suf() : null;
        }
    }

    /**
     * 判断当前缓存资源使用主缓存源还是备用缓存源
     *
     * @return true=使用备用缓存源
     */
    public boolean isUsingSecondary() {
        // All three guards must pass before the secondary source is considered: strategy 1, a
        // non-null secondary, and a non-empty ubx() value on it.
        if (strategy != 1 || secondarySource == null || TextUtils.isEmpty(secondarySource.ubx())) {
            return false;
        }

        // When CacheSdkInfo.rhi() returns 2, the choice ignores sourceType and depends only on the
        // device API level, so API 26 or above selects the secondary. For any other result,
        // sourceType 1 selects the secondary and every other sourceType keeps the primary.
        if(CacheSdkInfo.rhi() == 2) { //根据系统版本判断
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        } else {
            return sourceType == 1 ? true: false;
        }
    }

    public int getPriority() {
        return priority;
    }

    public void setConcurrency(int concurrency) {
        this.concurrency = concurrency;
    }

    public boolean isDiskCacheEnabled() {
        return this.diskCacheEnabled;
    }

    public CacheSource getPrimarySource() {
        return primarySource;
    }

    public long getSourceTimestamp() {
        if(isUsingSecondary()) {
            return secondarySource.csi();
        } else {
            return primarySource != null ? primarySource.csi() : 0;
        }
    }

    /**
     * @return 缓存源类型
     */
    public int getSourceType() {
        return sourceType;
    }

    public boolean isSourceAvailable() {
        if(isUsingSecondary()) {
            return secondarySource.mq();
        } else {
            // With no primary source this reports true, whereas the other source-derived getters
            // fall back to null, -1 or 0.
            return primarySource != null ? primarySource.mq() : true;
        }
    }
}
