/*
 * Plays several roles chosen by a numeric type code fixed at construction. As an Executable it
 * runs a lifecycle call on an ad process callback or the collapse sequence on a renderer
 * controller. As an error-event source it supplies a log message or a new AdRequest. As a listener
 * event it reports a first rendered frame or a playback timeout error, and as a consumer it
 * forwards a config source. Each method switches on the same field, so unlisted codes fall to that
 * method's default.
 */
package io.bidmachine;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoTimeoutException;
import io.bidmachine.rendering.internal.AdStateHolder;
import io.bidmachine.rendering.internal.AdViewHolder;
import io.bidmachine.rendering.internal.controller.ControllerRunnable;

public final class AdTaskDispatcher implements events.ErrorEventSource, io.bidmachine.Executable, listeners.ListenerEvent, listeners.ListenerConsumer, io.bidmachine.util.RendererStateListener {

    // Selects which action or message this instance provides.
    public final int type;

    /**
     * The caller picks the code; for example AdRequestStarter passes 1, so get returns the log
     * text "Request start".
     */
    public AdTaskDispatcher(int type) {
        this.type = type;
    }

    /**
     * The player argument is not stored; the instance only gets code 26, which invoke handles in
     * its default branch as a first rendered frame.
     */
    public AdTaskDispatcher(io.bidmachine.media3.exoplayer.lpt4 player) {
        this.type = 26;
    }

    @Override
    public void execute(final Object param) {
        // Codes 2 to 10 map one to one onto AdProcessCallback methods. Any other code, including
        // 0, 1 and 11 and up, takes the default branch, which requires param to be an
        // AdController2 or the cast throws.
        switch (this.type) {
            case 2: {
                ((io.bidmachine.AdProcessCallback) param).processDestroy();
                break;
            }
            case 3: {
                ((io.bidmachine.AdProcessCallback) param).processLoadSuccess();
                break;
            }
            case 4: {
                ((io.bidmachine.AdProcessCallback) param).processExpired();
                break;
            }
            case 5: {
                ((io.bidmachine.AdProcessCallback) param).processClicked();
                break;
            }
            case 6: {
                ((io.bidmachine.AdProcessCallback) param).processVisibilityTrackerImpression();
                break;
            }
            case 7: {
                ((io.bidmachine.AdProcessCallback) param).processShown();
                break;
            }
            case 8: {
                ((io.bidmachine.AdProcessCallback) param).processClosed();
                break;
            }
            case 9: {
                ((io.bidmachine.AdProcessCallback) param).processFillAd();
                break;
            }
            case 10: {
                ((io.bidmachine.AdProcessCallback) param).processFinished();
                break;
            }
            default: {
                // Collapse handling: log the phase and track OnCollapse. Then queue a
                // ControllerRunnable on the main thread for each matching holder, tagged 11 for
                // state holders, 12 for pending ones, 13 for view holders and 14 for the event
                // handler.
                final io.bidmachine.rendering.internal.controller.AdController2 ctrl = (io.bidmachine.rendering.internal.controller.AdController2) param;
                logging.AdDataSignal.log(ctrl.adId, false, "AdPhase - onCollapsed");
                ctrl.getEventHandler().tracker.track(ads.model.AdEventKey.OnCollapse);
                for (Object secondParam : ctrl.stateHolders) {
                    // Entries that are not AdStateHolder instances, null included, are skipped
                    // without being posted.
                    if (io.bidmachine.rendering.internal.AdStateHolder.class.isInstance(secondParam)) {
                        app.net.MainThreadDispatcher.post(new ControllerRunnable((AdStateHolder) secondParam, 11));
                    }
                }
                for (Object secondParam : ctrl.pendingStateHolders) {
                    if (io.bidmachine.rendering.internal.AdStateHolder.class.isInstance(secondParam)) {
                        app.net.MainThreadDispatcher.post(new ControllerRunnable((AdStateHolder) secondParam, 12));
                    }
                }
                // View holders pass the same AdStateHolder check before they are posted with code
                // 13.
                for (Object secondParam : ctrl.viewHolders) {
                    if (io.bidmachine.rendering.internal.AdStateHolder.class.isInstance(secondParam)) {
                        app.net.MainThreadDispatcher.post(new ControllerRunnable((AdViewHolder) secondParam, 13));
                    }
                }
                // The event handler is fetched again and posted only if it is itself an
                // AdStateHolder.
                final io.bidmachine.rendering.internal.AdEventHandler handler2 = ctrl.getEventHandler();
                if (io.bidmachine.rendering.internal.AdStateHolder.class.isInstance(handler2)) {
                    app.net.MainThreadDispatcher.post(new ControllerRunnable(handler2, 14));
                    break;
                }
                break;
            }
        }
    }

    /**
     * Ignores the type code: every instance wraps the source in a ConfigAdapter and passes it to
     * the consumer's accept.
     */
    @Override
    public void consume(final Object param, final config.ConfigSource source) {
        ((config.ConfigConsumer) param).accept(new config.ConfigAdapter(source));
    }

    @Override
    public Object get() {
        // Code 0 builds a new AdRequest on each call, and codes 11 to 24 give fixed validation
        // messages. Any unlisted code, such as 25, yields the context-color message.
        switch (this.type) {
            case 0: {
                return io.bidmachine.AdRequest.create();
            }
            case 1: {
                return "Request start";
            }
            case 11: {
                return "BackgroundSource don't found. Can't create Color";
            }
            case 12: {
                return "ColorSource don't found. Can't create context gradient";
            }
            case 13: {
                return "ColorSource don't found. Can't parse color";
            }
            case 14: {
                return "ColorSource don't found. Can't create Gradient";
            }
            case 15: {
                return "ColorSource don't found. Set one of: color, gradient, context_color, context_gradient";
            }
            case 16: {
                return "Failed to parse all colors. Check if colors are specified correctly.";
            }
            case 17: {
                return "Not all colors were parsed, check if the colors are specified correctly";
            }
            case 18: {
                return "BackgroundSource don't found. Can't create Image";
            }
            case 19: {
                return "BackgroundSource don't found. Set one of: color, gradient";
            }
            case 20: {
                return "ResourceSource don't found. Set one of: html, xml";
            }
            case 21: {
                return "ResourceSource don't found. Set one of: base64, url, payload";
            }
            case 22: {
                return "BrokenCreativeDetector algorithms is empty";
            }
            case 23: {
                return "Not all BrokenCreativeDetector algorithms were applied, check if the algorithms are specified correctly";
            }
            case 24: {
                return "PlaceholderSource don't found. Set one of: name, color, gradient";
            }
            default: {
                return "ColorSource don't found. Can't parse context color";
            }
        }
    }

    @Override
    public void invoke(final Object param) {
        final int type = this.type;
        final config.ConfigConsumer configConsumer = (config.ConfigConsumer) param;
        // Only code 27 reports an error: an ExoPlaybackException from createForUnexpected that
        // wraps an ExoTimeoutException(1) and carries 1003. Every other code, such as 26 from the
        // player constructor, signals the first rendered frame.
        switch (type) {
            case 27: {
                final ExoPlaybackException error = ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003);
                configConsumer.onError(error);
                return;
            }
            default: {
                configConsumer.onRenderedFirstFrame();
                return;
            }
        }
    }
}
