/*
 * Static wrappers around newer Android calls. They draw glyphs and nine-patches on a Canvas, pass
 * a playback log session id to an AudioTrack or MediaFormat, turn AudioManager offload support
 * into a result object, read a Location's mock flag, and move view translation text between the
 * platform and semantics nodes. Both translation methods find nodes by virtual id through
 * adLoaderCoroutines.finally_().default_ and read node data with lpt9_2.finally_. The request
 * method sends each node's text out, and the response method feeds translated text back through an
 * action stored on the node.
 */
package app.platform;

import text.style.ActivityDao;

import app.audio.CacheLimits;
import app.config.model.AdResponse2;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.util.LongSparseArray;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import androidx.compose.ui.contentcapture.com6_2;
import androidx.compose.ui.semantics.Com1_2;
import androidx.compose.ui.semantics.com8_2;
import androidx.compose.ui.semantics.i_2;
import androidx.compose.ui.semantics.lpt6;
import androidx.compose.ui.semantics.lpt7_2;
import androidx.compose.ui.semantics.lpt9_2;
import androidx.fragment.app.e_2;

import offload.BatteryDetailsViewHolder;

import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

import mediautil.BinarySearch;

import mediaformat.ArcGeometry;

import textutil.ListJoiner;

public abstract class PlatformHelper {
    public static void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public static void drawNinePatch(Canvas canvas, NinePatch ninePatch, Rect dst, Paint paint) {
        canvas.drawPatch(ninePatch, dst, paint);
    }

    public static void drawNinePatchRectF(Canvas canvas, NinePatch ninePatch, RectF dst, Paint paint) {
        canvas.drawPatch(ninePatch, dst, paint);
    }

    public static void applyAudioLogSession(AudioTrack audioTrack, AdResponse2 adResponse2) {
        // The session id is applied only when it differs from the value returned by e_2.throw_();
        // otherwise the track is left untouched.
        LogSessionId logSessionId = adResponse2.getLogSessionId();
        if (!logSessionId.equals(e_2.throw_())) {
            audioTrack.setLogSessionId(logSessionId);
        }

    }

    public static void applyMediaLogSession(ArcGeometry format, AdResponse2 adResponse2) {
        LogSessionId logSessionId = adResponse2.getLogSessionId();
        // This is the same comparison as for audio tracks. A differing id is written as a string
        // under the "log-session-id" key, and format.mediaFormat must hold a MediaFormat or the
        // cast throws.
        if (!logSessionId.equals(e_2.throw_())) {
            ((MediaFormat) format.mediaFormat).setString("log-session-id", logSessionId.getStringId());
        }

    }

    public static BatteryDetailsViewHolder createOffloadInfo(AudioFormat format, AudioAttributes audioAttributes, boolean gapless) {
        int support = AudioManager.getPlaybackOffloadSupport(format, audioAttributes);
        // A support value of 0 maps to the shared UNSUPPORTED object. Any other value marks
        // offload as supported. offloadFormatSupported also needs SDK_INT above 32 and a value of
        // 2, so a value of 1 gives supported true and offloadFormatSupported false.
        if (support == 0) {
            return BatteryDetailsViewHolder.UNSUPPORTED;
        } else {
            CacheLimits builder = new CacheLimits();
            boolean offloadFormatSupported = BinarySearch.SDK_INT > 32 && support == 2;
            builder.supported = true;
            builder.offloadFormatSupported = offloadFormatSupported;
            // gapless is copied from the caller and is not derived from the support value.
            builder.gapless = gapless;
            return builder.build();
        }
    }

    public static boolean isMockLocation(Location location) {
        return (location.isMock());
    }

    public static void applyTranslationResponses(com6_2 adLoaderCoroutines, LongSparseArray<ViewTranslationResponse> translationResponses) {
        // Walks the sparse array by index. Each key is a virtual view id narrowed to int for the
        // node lookup, so keys outside int range wrap.
        int size = translationResponses.size();
        for (int i = 0; i < size; i++) {
            long virtualId = translationResponses.keyAt(i);
            ViewTranslationResponse response = translationResponses.get(virtualId);
            // Any missing response, text value, node, semantics node, action or function skips
            // that entry without error. A found function gets the translated text wrapped in an
            // ActivityDao, and its Boolean result is not used.
            if (response != null) {
                TranslationResponseValue value = response.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        lpt7_2 node = (lpt7_2) adLoaderCoroutines.finally_().default_((int) virtualId);
                        if (node != null) {
                            lpt6 semanticsNode = node.throws_;
                            if (semanticsNode != null) {
                                Com1_2 action = (Com1_2) lpt9_2.finally_(semanticsNode.finally_, com8_2.private__2);
                                if (action != null) {
                                    Function1 function = (Function1) action.default_;
                                    if (function != null) {
                                        Boolean result = (Boolean) function.invoke(new ActivityDao(text.toString(), 0));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void buildTranslationRequests(com6_2 adLoaderCoroutines, long[] virtualIds, Consumer<ViewTranslationRequest> consumer) {
        for (long id : virtualIds) {
            lpt7_2 virtualNode = (lpt7_2) adLoaderCoroutines.finally_().default_((int) id);
            if (virtualNode != null) {
                lpt6 node = virtualNode.throws_;
                if (node != null) {
                    // Every request uses the autofill id of the view held in final_, paired with
                    // the node's while_ value as the virtual child id.
                    AutofillId autofillId = adLoaderCoroutines.final_.getAutofillId();
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, node.while_);
                    // A node without a text list produces no request. Otherwise the list's strings
                    // are joined with newlines into a single text value, and the finished request
                    // goes to the consumer.
                    List<String> text = (List) lpt9_2.finally_(node.finally_, i_2.const_);
                    if (text != null) {
                        String request = ListJoiner.join(text, "\n", null, 62);
                        builder.setValue("android:text", TranslationRequestValue.forText(new ActivityDao(request, 0)));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }
}
