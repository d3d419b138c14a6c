/*
 * Base for a renderer that passes its lifecycle on to child sources kept in bindings under keys
 * chosen by the caller. bindRenderer prepares a child and hooks listeners onto its event and DRM
 * listener lists. reset releases every child, removes those listeners and empties the map, so keys
 * can be bound again. disableBindings and stopBindings call disable and enable on every bound
 * child with its RefreshCaller.
 */
package app.media;

import android.os.Handler;

import app.analytics.PlaybackSessionId;
import app.player.PlaybackTimeline;
import app.sort.TransferMonitor;

import json.writer.Checks;

import media.player.MediaSourceHolder;

import java.util.Collection;
import java.util.HashMap;

public abstract class RendererBridge extends BaseRenderer {
    public Handler handler;
    public TransferMonitor timeline;
    /**
     * Maps each key to the Binding holding its source, RefreshCaller and ViewModelProviderImpl; a
     * key can appear only once.
     */
    public final HashMap bindings = new HashMap();

    public abstract void attachRenderer(Object obj, BaseRenderer baseRenderer, PlaybackTimeline timeline);

    public final void bindRenderer(Object obj, RenderSource source) {
        HashMap hashMap = this.bindings;
        // Binding the same key twice fails here, before anything is created or registered.
        Checks.checkArgument(!hashMap.containsKey(obj));
        RefreshCaller caller = new RefreshCaller(this, obj);
        ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(this, obj);
        hashMap.put(obj, new Binding(source, caller, viewModelProviderImpl));
        Handler handler = this.handler;
        // These getClass calls only force a NullPointerException early if the handler, the source
        // or its entries are null.
        handler.getClass();
        BaseRenderer baseRenderer = (BaseRenderer) source;
        baseRenderer.getClass();
        CacheEntry cacheEntry = baseRenderer.eventEntry;
        cacheEntry.getClass();
        // The event listener is paired with this bridge's handler, while the DRM wrapper below
        // gets only the listener.
        CacheManager cacheManager = new CacheManager();
        cacheManager.handler = handler;
        cacheManager.listener = viewModelProviderImpl;
        cacheEntry.listeners.add(cacheManager);
        this.handler.getClass();
        CacheEntry cacheEntry2 = baseRenderer.drmEventEntry;
        cacheEntry2.getClass();
        MediaSourceHolder sourceHolder = new MediaSourceHolder();
        sourceHolder.listener = viewModelProviderImpl;
        cacheEntry2.listeners.add(sourceHolder);
        TransferMonitor transferMonitor = this.timeline;
        PlaybackSessionId sessionId = this.sessionId;
        // sessionId comes from the base class and must be set by now. Otherwise checkNotNull
        // throws after the map entry and both listeners have already been added.
        Checks.checkNotNull(sessionId);
        baseRenderer.prepareSource(caller, transferMonitor, sessionId);
        // With no enabled callers on this bridge, the newly prepared child is disabled at once.
        if (this.enabledCallers.isEmpty()) {
            baseRenderer.disable(caller);
        }
    }

    public abstract AdRequest2 resolveTrack(Object obj, AdRequest2 request);

    /**
     * Default returns the position unchanged; subclasses may override.
     */
    public long getOffsetUs(Object obj, long positionUs) {
        return positionUs;
    }

    /**
     * Default returns the index unchanged; subclasses may override.
     */
    public int getBindingIndex(Object obj, int index) {
        return index;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
        for (Binding binding : (Collection<Binding>) this.bindings.values()) {
            binding.renderer.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public void reset() {
        // Each child is released and both listeners are removed before the map is cleared, so no
        // binding is dropped while still hooked up.
        HashMap hashMap = this.bindings;
        for (Binding binding : (Collection<Binding>) hashMap.values()) {
            RenderSource source = binding.renderer;
            ViewModelProviderImpl viewModelProviderImpl = binding.secondListener;
            RefreshCaller caller = binding.firstListener;
            BaseRenderer baseRenderer = (BaseRenderer) source;
            baseRenderer.releaseSource(caller);
            BaseRenderer baseRenderer2 = baseRenderer;
            baseRenderer2.removeEventListener(viewModelProviderImpl);
            baseRenderer2.removeDrmEventListener(viewModelProviderImpl);
        }
        hashMap.clear();
    }

    @Override
    public final void disableBindings() {
        for (Binding binding : (Collection<Binding>) this.bindings.values()) {
            ((BaseRenderer) binding.renderer).disable(binding.firstListener);
        }
    }

    @Override
    public final void stopBindings() {
        for (Binding binding : (Collection<Binding>) this.bindings.values()) {
            ((BaseRenderer) binding.renderer).enable(binding.firstListener);
        }
    }
}
