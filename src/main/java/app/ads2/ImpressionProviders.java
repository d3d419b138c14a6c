/*
 * Supplies four component getters: video events, ad events, session adapter and media source.
 */
package app.ads2;

public interface ImpressionProviders {

  ConfigProvider2 getVideoEvents();

  AdEventsHolder getAdEvents();

  PackageSource getSessionAdapter();

  AdEventHandler2 getMediaSource();
}
