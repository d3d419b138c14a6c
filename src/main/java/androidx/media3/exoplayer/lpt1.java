/*
 * Shares one mutable object between four unrelated roles. final_ picks the role in the constructor
 * and never changes. Kinds 0 and 2 are a media clock: position comes from a standalone clock in d
 * until throw_ adopts a renderer's clock into g, and parameter changes reach the renderer clock
 * first and then the standalone one. Kind 1 links an ad fragment, held weakly, to a latch and a
 * one-shot pre-draw hook on a RecyclerView. Kind 3 is one HTTP exchange over a call, a route
 * finder and a codec, and it records failures on the connection before reporting completion to the
 * call.
 */
package androidx.media3.exoplayer;

import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFileType;
import hu.selronia.tibowa.uimanager.OnceLatchObserver;

import httpcodec.HttpCodec;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import mediacore.TimeSource;

import mediautil.Ticker;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

import playerapi.PlaybackParams;

import rendererclock.RendererClock;


public final class lpt1 implements q_2, io.bidmachine.media3.exoplayer.nul {
    /**
     * Selects the role: 0 and 2 are the media clock, 1 is the ad fragment helper and 3 is the HTTP
     * exchange. Each method reads the fields as its role lays them out.
     */
    public final int final_;
    /**
     * Holds the clock listener for 0 and 2 and the route finder for 3. For 1 it holds a weak
     * reference to the RecyclerView once while_ has run.
     */
    public Object e;
    /**
     * Holds the standalone clock for 0 and 2, a weak reference to the fragment for 1, and the
     * owning call for 3.
     */
    public final Object d;
    /**
     * For 0 and 2, true while the standalone clock answers position queries. For 1, set once
     * while_ attaches. For 3, the duplex flag stored by super_.
     */
    public boolean b;
    /**
     * Holds the latch for kind 1, the renderer that owns the adopted clock for 0 and 2, and the
     * codec for 3.
     */
    public Object f;
    /**
     * Set by package__2 once an exchange fails. For kind 1, a true value makes while_ do nothing.
     */
    public boolean c;
    /**
     * Holds the adopted renderer clock for 0 and 2, which stays null until throw_ runs. For 3 it
     * holds the codec's connection.
     */
    public Object g;

    public lpt1(m_2 listener, TimeSource clock) {
        this.final_ = 0;
        this.e = listener;
        // Starts with b true, so position queries go to this standalone clock until a renderer
        // clock takes over.
        this.d = new i0_2(clock);
        this.b = true;
    }

    public lpt1(AdFragment fragment) {
        this.final_ = 1;
        this.f = new CountDownLatch(1);
        this.b = false;
        this.c = false;
        // The fragment is held weakly so this helper does not keep it alive.
        this.d = new WeakReference<>(fragment);
        System.currentTimeMillis();
        // The observer is bound to the fragment's view lifecycle and receives this helper.
        fragment.adLiveData.observe(fragment.getViewLifecycleOwner(), new OnceLatchObserver(this));
    }

    public lpt1(io.bidmachine.media3.exoplayer.lpt8_2 listener, Ticker clock) {
        this.final_ = 2;
        this.e = listener;
        this.d = new i0_2(clock);
        this.b = true;
    }

    public lpt1(okhttp3.internal.connection.com9_2 call, okhttp3.internal.connection.com5_2 finder, HttpCodec codec) {
        this.final_ = 3;
        // Fails fast on a null finder before any field is set.
        Objects.requireNonNull(finder);
        this.d = call;
        this.e = finder;
        this.f = codec;
        // Stores the codec's connection at construction time for the failure bookkeeping in
        // package__2.
        this.g = codec.getConnection();
    }

    @Override
    public void default_(PlaybackParams playbackParameters) {
        io.bidmachine.media3.exoplayer.nul clock = (io.bidmachine.media3.exoplayer.nul) this.g;
        // With an adopted clock, that clock gets the new parameters first, and the parameters it
        // reports back are then given to the standalone clock so both agree. With no adopted
        // clock, the standalone clock takes the parameters as given.
        if (clock != null) {
            clock.default_(playbackParameters);
            playbackParameters = ((io.bidmachine.media3.exoplayer.nul) this.g).getPlaybackParameters();
        }
        ((i0_2) this.d).default_(playbackParameters);
    }

    @Override
    public void extends_(AudioPlayerHost.PlaybackParameters playbackParameters) {
        q_2 audioPlayerSubscriber = (q_2) this.g;
        // Follows the same order as default_: the adopted clock first, then the standalone clock
        // gets what that clock reports.
        if (audioPlayerSubscriber != null) {
            audioPlayerSubscriber.extends_(playbackParameters);
            playbackParameters = ((q_2) this.g).getPlaybackParameters_2();
        }
        ((i0_2) this.d).extends_(playbackParameters);
    }

    /**
     * Ends the exchange. Any error is first recorded on the connection and the route finder. The
     * call is then told which sides finished, and the IOException it returns is passed back to the
     * caller.
     */
    public IOException finally_(boolean responseDone, boolean requestDone, IOException e) {
        okhttp3.internal.connection.com9_2 pool = (okhttp3.internal.connection.com9_2) this.d;
        if (e != null) {
            package__2(e);
        }
        return pool.import_(this, requestDone, responseDone, e);
    }

    @Override
    public AudioPlayerHost.PlaybackParameters getPlaybackParameters_2() {
        // Delegates to the adopted clock if there is one; otherwise returns the parameters the
        // standalone clock has stored.
        q_2 audioPlayerSubscriber = (q_2) this.g;
        if (audioPlayerSubscriber != null) {
            return audioPlayerSubscriber.getPlaybackParameters_2();
        }
        return (AudioPlayerHost.PlaybackParameters) ((i0_2) this.d).f;
    }

    @Override
    public PlaybackParams getPlaybackParameters() {
        // Delegates to the adopted clock if there is one; otherwise returns the standalone clock's
        // stored parameters.
        io.bidmachine.media3.exoplayer.nul clock = (io.bidmachine.media3.exoplayer.nul) this.g;
        if (clock != null) {
            return clock.getPlaybackParameters();
        }
        return (PlaybackParams) ((i0_2) this.d).f;
    }

    @Override
    public long getPositionUs() {
        // Kind 0 and the other kinds differ only in the interface used to cast g. When b is true
        // the standalone clock answers; otherwise g must be set, or requireNonNull throws.
        switch (this.final_) {
            case 0:
                if (this.b) {
                    return ((i0_2) this.d).getPositionUs();
                }
                q_2 audioPlayerSubscriber = (q_2) this.g;
                Objects.requireNonNull(audioPlayerSubscriber);
                return audioPlayerSubscriber.getPositionUs();
            default:
                if (this.b) {
                    return ((i0_2) this.d).getPositionUs();
                }
                io.bidmachine.media3.exoplayer.nul rendererClockSource = (io.bidmachine.media3.exoplayer.nul) this.g;
                Objects.requireNonNull(rendererClockSource);
                return rendererClockSource.getPositionUs();
        }
    }

    public okhttp3.o_2 import_(boolean expectContinue) {
        try {
            try {
                // Lets the IOException handler below compile when the codec call does not declare it.
                if (false) {
                    throw (IOException) null;
                }
                // A null result is returned untagged. A non-null builder gets this exchange in
                // strictfp_, so the response built from it links back here.
                okhttp3.o_2 readResponseHeaders = ((HttpCodec) this.f).readResponseHeaders(expectContinue);
                if (readResponseHeaders != null) {
                    readResponseHeaders.strictfp_ = this;
                }
                return readResponseHeaders;
            } catch (IOException e) {
                // Records the failure on the connection before the exception is rethrown.
                package__2(e);
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Marks this exchange failed and tells the route finder. Then, under the connection's lock, it
     * decides whether the connection stops taking new exchanges (private__2) and counts failures
     * in continue_.
     */
    public void package__2(IOException e) {
        this.c = true;
        ((okhttp3.internal.connection.com5_2) this.e).default_(e);
        okhttp3.internal.connection.lpt4 connection = ((HttpCodec) this.f).getConnection();
        okhttp3.internal.connection.com9_2 call = (okhttp3.internal.connection.com9_2) this.d;
        synchronized (connection) {
            if (e instanceof StreamResetException) {
                ErrorCode errorCode = ((StreamResetException) e).errorCode;
                // A refused stream is tolerated once. The first refusal sets volatile_ to 1 and
                // nothing else; the second makes it 2, which is above 1, so the connection is
                // closed to new exchanges.
                if (errorCode == ErrorCode.REFUSED_STREAM) {
                    connection.volatile_++;
                    if (connection.volatile_ > 1) {
                        connection.private__2 = true;
                        connection.continue_++;
                    }
                } else if (errorCode != ErrorCode.CANCEL || !call.n) {
                    connection.private__2 = true;
                    connection.continue_++;
                }
            } else if (connection.while_ == null || (e instanceof ConnectionShutdownException)) {
                connection.private__2 = true;
                if (connection.strictfp_ == 0) {
                    okhttp3.internal.connection.lpt4.finally_(call.final_, connection.default_, e);
                    connection.continue_++;
                }
            }
        }
    }

    public okhttp3.internal.connection.com3_2 super_(okhttp3.j_2 request, boolean duplex) {
        try {
            Objects.requireNonNull(request);
            // Stores the duplex flag for this exchange before the body is created.
            this.b = duplex;
            okhttp3.n_2 body = request.finally_;
            // A request with no body throws NullPointerException here.
            Objects.requireNonNull(body);
            long contentLength = body.contentLength();
            // Wraps the codec's sink together with the declared content length and this exchange.
            return new okhttp3.internal.connection.com3_2(this, ((HttpCodec) this.f).createRequestBody(request, contentLength), contentLength);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void throw_(io.bidmachine.media3.exoplayer.com3_2 renderer) {
        try {
            // A renderer without a clock, or with the clock already held, changes nothing.
            io.bidmachine.media3.exoplayer.nul mediaClock = renderer.super_();
            if (mediaClock == null || mediaClock == this.g) {
                return;
            }
            // Only one renderer clock may be held at a time. A second, different clock is rejected
            // with error code 1000.
            if (this.g != null) {
                throw io.bidmachine.media3.exoplayer.ExoPlaybackException.finally_(new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
            }
            // Primes the new clock with the standalone clock's current parameters, so playback
            // speed stays the same across the switch.
            this.g = mediaClock;
            this.f = renderer;
            ((RendererClock) mediaClock).default_((PlaybackParams) ((i0_2) this.d).f);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean throws_() {
        // Returns false whenever the standalone clock is in use; otherwise it asks the adopted
        // clock, which must be set.
        switch (this.final_) {
            case 0:
                if (this.b) {
                    ((i0_2) this.d).getClass();
                    return false;
                }
                q_2 audioPlayerSubscriber = (q_2) this.g;
                Objects.requireNonNull(audioPlayerSubscriber);
                return audioPlayerSubscriber.throws_();
            default:
                if (this.b) {
                    ((i0_2) this.d).getClass();
                    return false;
                }
                io.bidmachine.media3.exoplayer.nul rendererClockSource = (io.bidmachine.media3.exoplayer.nul) this.g;
                Objects.requireNonNull(rendererClockSource);
                return rendererClockSource.throws_();
        }
    }

    /**
     * Runs at most once per helper, and not at all once c is set. It stores the view weakly and
     * zeroes the layout animation's start offset. If the tree observer is alive, it then adds a
     * one-shot pre-draw callback carrying this helper and the fragment.
     */
    public void while_(RecyclerView view) {
        if (this.b || this.c) {
            return;
        }
        this.b = true;
        this.e = new WeakReference<>(view);
        LayoutAnimationController layoutAnimation = view.getLayoutAnimation();
        if (layoutAnimation != null) {
            layoutAnimation.getAnimation().setStartOffset(0L);
        }
        if (view.getViewTreeObserver().isAlive()) {
            // The fragment can be null here if it has already been collected.
            AdFragment fragment = (AdFragment) ((WeakReference) this.d).get();
            WatchFileType callback = new WatchFileType(6, this, fragment);
            androidx.core.view.OneShotPreDrawListener.add(view, callback);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
