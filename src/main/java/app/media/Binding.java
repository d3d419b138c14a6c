/*
 * Groups, in final fields, one render source with the two listeners that RendererBridge creates
 * when it binds that source under a key.
 */
package app.media;

public final class Binding {
    public final RenderSource renderer;
    public final RefreshCaller firstListener;
    public final ViewModelProviderImpl secondListener;

    public Binding(RenderSource renderer, RefreshCaller firstListener, ViewModelProviderImpl secondListener) {
        this.renderer = renderer;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }
}
