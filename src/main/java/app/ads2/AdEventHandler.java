/*
 * Collects static conversion and lookup helpers together with one object that implements many
 * unrelated callback interfaces. The helpers turn hex, Base64 and UTF-8 text into ByteString, and
 * map ids or codes to enum entries with a fallback. The non-empty Appodeal callbacks read shared
 * static state on AppodealAd (currentBanner, currentRewarded), report shows through
 * AdsHolder.manager, and catch Exception and log it through AppContext.instance. A rewarded ad is
 * shown from the loaded callback only while rewardedAd is null, and later callbacks route by the
 * host's placement.
 */
package app.ads2;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.io2.Base64Codec;
import app.io2.ByteString;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.adcom.NativeAssetPosition;
import com.yandex.div2.oa0;

import app.device.AppContext;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.uimanager.AdBannerHost;
import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdNetwork;
import hu.selronia.tibowa.uimanager.AdsHolder;
import hu.selronia.tibowa.uimanager.AppodealAd;
import hu.selronia.tibowa.uimanager.UiHost;

import io.bidmachine.LabelData;
import io.bidmachine.PositionData;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.UnsupportedDrmException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AdEventHandler implements parsing.LineParser, media.source.MediaSource2, storage.ResultCallback, app.image.parse.MediaSourceSetter, MaxAdExpirationListener, BannerCallbacks, RewardedVideoCallbacks, ViewPager2.PageTransformer, ads.pricing.ParamsMarkerThree {
    /**
     * Decodes two hex characters per byte. The first character of each pair gives the high four
     * bits and the second gives the low four bits. A null argument fails at getClass.
     */
    public static ByteString decodeHex(String hex) {
        hex.getClass();
        // An odd length cannot form whole bytes, so it goes to oa0.throw_, and null is returned if
        // that call comes back.
        if (hex.length() % 2 != 0) {
            oa0.throw_("Unexpected hex string: ".concat(hex));
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            // For example, the pair "4f" is 4 << 4 plus 15, which gives 79.
            bytes[index] = (byte) ((okio.internal.com2_2.throws_(hex.charAt(index * 2)) << 4) + okio.internal.com2_2.throws_(hex.charAt((index * 2) + 1)));
        }
        return new ByteString(bytes);
    }

    /**
     * Wraps a copy of the whole array, so later writes to data do not reach the returned
     * ByteString.
     */
    public static ByteString toByteString(byte[] data) {
        ByteString empty = ByteString.EMPTY;
        int length = data.length;
        // With offset 0 and count equal to the array length, this range check passes for any
        // non-null array.
        okhttp3.internal.Util.checkOffsetAndCount(data.length, 0, length);
        return new ByteString(kotlin.collections.ArraysKt.copyOfRange(data, 0, length));
    }

    /**
     * Returns the first Corner whose index equals id, scanning entries in declaration order.
     */
    public static Corner positionOf(int id) {
        Object entry;
        Iterator<?> iterator = Corner.entries.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator.next();
            if (((Corner) entry).index == id) {
                break;
            }
        }
        Corner position = (Corner) entry;
        // An id that matches no entry falls back to TOP_LEFT instead of returning null.
        if (position == null) {
            return Corner.TOP_LEFT;
        }
        return position;
    }

    /**
     * Accepts both the '+' and '/' alphabet and the '-' and '_' alphabet. Returns null on any
     * other non-whitespace character, or when a single character is left over.
     */
    public static ByteString decodeBase64(String base64) {
        base64.getClass();
        byte[] alphabet = Base64Codec.alphabet;
        int length = base64.length();
        // trailing padding and whitespace are ignored
        while (length > 0) {
            char last = base64.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // This is an upper bound: length characters carry length * 6 bits, and whitespace inside
        // the text only shrinks the real output, which is trimmed below.
        byte[] out = new byte[(int) ((length * 6L) / 8L)];
        int outIndex = 0;
        int charCount = 0;
        int word = 0;
        for (int pos = 0; pos < length; pos++) {
            int bits = base64.charAt(pos);
            // Letters A to Z map to 0 to 25, a to z map to 26 to 51 (97 - 71 = 26), and digits map
            // to 52 to 61 (48 + 4 = 52).
            if (65 <= bits && bits < 91) {
                bits -= 65;
            } else if (97 <= bits && bits < 123) {
                bits -= 71;
            } else if (48 <= bits && bits < 58) {
                bits += 4;
            } else if (bits == '+' || bits == '-') {
                bits = 62;
            } else if (bits != '/' && bits != '_') {
                // Whitespace inside the text is skipped without counting as a character.
                if (bits == '\n' || bits == '\r' || bits == ' ' || bits == '\t') {
                    continue;
                }
                return null;
            } else {
                bits = 63;
            }
            // Each character adds 6 bits. Older bits shift above bit 23, but every store below
            // keeps only the low 8 bits of its shifted value.
            word = (word << 6) | bits;
            charCount++;
            // Every four characters complete 24 bits, which are written out as three bytes.
            if (charCount % 4 == 0) {
                out[outIndex] = (byte) (word >> 16);
                out[outIndex + 1] = (byte) (word >> 8);
                out[outIndex + 2] = (byte) word;
                outIndex += 3;
            }
        }
        // For example, "TWE=" is trimmed to 3 characters (19, 22, 4), so word is 79236. The tail
        // of 3 shifts it by 6 to 5071104, which yields bytes 77 and 97, the text "Ma".
        int tail = charCount % 4;
        // One leftover character holds only 6 bits, which is not enough for a byte, so the whole
        // result becomes null.
        if (tail != 1) {
            // Two leftover characters hold 12 bits, and the top 8 of them form one byte.
            if (tail == 2) {
                out[outIndex] = (byte) ((word << 12) >> 16);
                outIndex++;
            } else if (tail == 3) {
                int shifted = word << 6;
                out[outIndex] = (byte) (shifted >> 16);
                out[outIndex + 1] = (byte) (shifted >> 8);
                outIndex += 2;
            }
            // Shrinks the buffer when skipped whitespace left unused slots at the end.
            if (outIndex != out.length) {
                out = Arrays.copyOf(out, outIndex);
            }
        } else {
            out = null;
        }
        if (out != null) {
            return new ByteString(out);
        }
        return null;
    }

    /**
     * Stores the source string in utf8 next to the encoded bytes.
     */
    public static ByteString encodeUtf8(String event) {
        event.getClass();
        byte[] bytes = event.getBytes(Charsets.UTF_8);
        bytes.getClass();
        ByteString byteString = new ByteString(bytes);
        byteString.utf8 = event;
        return byteString;
    }

    /**
     * Matches codes ignoring case and returns the first match in entry order, or UNKNOWN when none
     * matches.
     */
    public static ConsentController findByName(String name) {
        Object entry;
        Iterator<?> iterator = ConsentController.getEntries().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator.next();
            if (StringsKt.equals(((ConsentController) entry).getCode(), name, true)) {
                break;
            }
        }
        ConsentController controller = (ConsentController) entry;
        if (controller == null) {
            return ConsentController.UNKNOWN;
        }
        return controller;
    }

    /**
     * source must be an AssetFileDescriptor. Passing its start offset and length makes the
     * retriever read only that region of the underlying file.
     */
    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        AssetFileDescriptor data = (AssetFileDescriptor) source;
        retriever.setDataSource(data.getFileDescriptor(), data.getStartOffset(), data.getLength());
    }

    /**
     * Reads only the first line of the stream and passes it to parseDateTime. An empty stream
     * passes null.
     */
    @Override
    public Object parse(Uri uri, app.path.SourceInputStream stream) throws IOException {
        return mediautil.BinarySearch.parseDateTime(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    @Override
    public void onResult(int code, Object extra) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // only failures carry a throwable worth logging
        if (code != 6 && code != 7 && code != 8) {
            return;
        }
        // extra is cast to Throwable, so a caller reporting code 6, 7 or 8 must supply a Throwable
        // or null.
        Log.e("ProfileInstaller", message, (Throwable) extra);
    }

    /**
     * Returns the same EmptyResult.INSTANCE whatever the format.
     */
    @Override
    public media.source.EmptyResult checkCompatibility(media.source.EventDispatcher eventDispatcher, io.bidmachine.media3.common.com2_2 format) {
        return media.source.EmptyResult.INSTANCE;
    }

    /**
     * Same region-limited read as setRetrieverSource, applied to a MediaExtractor.
     */
    @Override
    public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
        AssetFileDescriptor data = (AssetFileDescriptor) source;
        extractor.setDataSource(data.getFileDescriptor(), data.getStartOffset(), data.getLength());
    }

    @Override
    public void onBannerClicked() {
    }

    @Override
    public void onBannerExpired() {
    }

    /**
     * Hands the failure to the current banner host only when both its fragment and its container
     * exist.
     */
    @Override
    public void onBannerFailedToLoad() {
        try {
            AdBannerHost adBannerHost = AppodealAd.currentBanner;
            if (adBannerHost != null) {
                AdFragment fragment = adBannerHost.getFragment();
                ViewGroup viewContainer = adBannerHost.getContainer();
                if (fragment != null && viewContainer != null) {
                    adBannerHost.handleBannerFailed();
                    return;
                }
                // The IllegalStateException is built only to carry the report and is not thrown.
                AppContext.instance.logError("AdAppodeal.onBannerFailedToLoad() fragment: " + fragment + ", viewContainer: " + viewContainer, new IllegalStateException("AdManager.onAdLoaded() fragment: " + fragment + ", viewContainer: " + viewContainer));
            }
        } catch (Exception exception) {
            AppContext.instance.logError("AdAppodeal.onBannerFailedToLoad()", exception);
        }
    }

    @Override
    public void onBannerLoaded(int height, boolean isPrecache) {
    }

    @Override
    public void onBannerShowFailed() {
    }

    /**
     * Unlike the failure path, a missing fragment or container is only logged, and the banner is
     * still made visible.
     */
    @Override
    public void onBannerShown() {
        try {
            AppodealAd appodealAd = AppodealAd.currentBanner;
            if (appodealAd != null) {
                AdFragment fragment = appodealAd.getFragment();
                ViewGroup viewContainer = appodealAd.getContainer();
                if (fragment == null || viewContainer == null) {
                    AppContext.instance.logError("AdAppodeal.onBannerShown() fragment: " + fragment + ", viewContainer: " + viewContainer, new IllegalStateException("AdManager.onAdLoaded() fragment: " + fragment + ", viewContainer: " + viewContainer));
                }
                View view = appodealAd.banner;
                if (view != null) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                }
            }
            // Reports the show even when currentBanner is null.
            AdsHolder.manager.onAdShown(AdNetwork.APPODEAL, AdFormat.BANNER);
        } catch (Exception exception) {
            AppContext.instance.logError("AdAppodeal.onBannerShown()", exception);
        }
    }

    @Override
    public void onExpiredAdReloaded(MaxAd expired, MaxAd reloaded) {
    }

    @Override
    public void onRewardedVideoClicked() {
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    /**
     * A REWARDED placement takes the rewarded failure path, and every other placement takes the
     * rewarded-interstitial path.
     */
    @Override
    public void onRewardedVideoFailedToLoad() {
        try {
            AdBannerHost adBannerHost = AppodealAd.currentRewarded;
            if (adBannerHost != null) {
                if (adBannerHost.getRewardedFragment() == null) {
                    AppContext.instance.logError("AdManager.onRewardedVideoFailedToLoad() fragment=null", new IllegalStateException("AdManager.onRewardedVideoFailedToLoad() fragment=null"));
                } else if (adBannerHost.placement == AdFormat.REWARDED) {
                    adBannerHost.handleRewardedFailed();
                } else {
                    adBannerHost.handleRewardedInterFailed();
                }
            }
        } catch (Exception exception) {
            AppContext.instance.logError("AdAppodeal.onRewardedVideoFailedToLoad()", exception);
        }
    }

    /**
     * Forwards the reward only when the host still has its rewarded fragment.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        try {
            AdBannerHost adBannerHost = AppodealAd.currentRewarded;
            if (adBannerHost != null) {
                if (adBannerHost.getRewardedFragment() == null) {
                    AppContext.instance.logError("AdManager.onRewardedVideoFinished() fragment=null", new IllegalStateException("AdManager.onRewardedVideoFinished() fragment=null"));
                } else {
                    // The reward is reported with the fixed value 3 and the SDK's currency, and
                    // amount is not passed on.
                    adBannerHost.onRewardEarned(3, currency);
                }
            }
        } catch (Exception exception) {
            AppContext.instance.logError("AdAppodeal.onRewardedVideoFinished()", exception);
        }
    }

    /**
     * Shows the loaded rewarded ad at most once per host, using the same ad type 128 for both
     * canShow and show.
     */
    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
        try {
            AppodealAd appodealAd = AppodealAd.currentRewarded;
            if (appodealAd != null) {
                UiHost uiHost = appodealAd.getRewardedFragment();
                if (uiHost == null) {
                    AppContext.instance.logError("AdManager.onRewardedVideoLoaded() fragment=null", new IllegalStateException("AdManager.onRewardedVideoLoaded() fragment=null"));
                } else if (appodealAd.rewardedAd == null && uiHost.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    // cacheOnly selects the test placement string, so a cacheOnly host first tries
                    // that placement.
                    int rewardedLabel = appodealAd.cacheOnly ? R.string.ad_appodeal_rewarded_test : R.string.ad_appodeal_rewarded;
                    String rewardedAdPlacement = uiHost.getActivity().getString(rewardedLabel);
                    if (Appodeal.canShow(128, rewardedAdPlacement)) {
                        // The marker is set before show, so another loaded callback during the
                        // show finds it set and skips.
                        appodealAd.rewardedAd = new Object();
                        if (appodealAd.placement == AdFormat.REWARDED) {
                            appodealAd.prepareRewardedShow();
                        } else {
                            appodealAd.prepareRewardedInterShow();
                        }
                        Appodeal.show(uiHost.getActivity(), 128, rewardedAdPlacement);
                    } else if (appodealAd.cacheOnly) {
                        // fall back to the second placement
                        String rewardedInterPlacement = uiHost.getActivity().getString(R.string.ad_appodeal_rewarded);
                        if (Appodeal.canShow(128, rewardedInterPlacement)) {
                            appodealAd.rewardedAd = new Object();
                            if (appodealAd.placement == AdFormat.REWARDED) {
                                appodealAd.prepareRewardedShow();
                            } else {
                                appodealAd.prepareRewardedInterShow();
                            }
                            Appodeal.show(uiHost.getActivity(), 128, rewardedInterPlacement);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            AppContext.instance.logError("AdAppodeal.onRewardedVideoLoaded()", exception);
        }
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
        try {
            AdBannerHost adBannerHost = AppodealAd.currentRewarded;
            // A missing fragment is only logged. Otherwise the show is reported with the host's
            // own placement.
            if (adBannerHost != null && adBannerHost.getRewardedFragment() == null) {
                AppContext.instance.logError("AdManager.onRewardedVideoShown() fragment=null", new IllegalStateException("AdManager.onRewardedVideoShown() fragment=null"));
            } else if (adBannerHost != null) {
                AdsHolder.manager.onAdShown(AdNetwork.APPODEAL, adBannerHost.placement);
            }
        } catch (Exception exception) {
            AppContext.instance.logError("AdAppodeal.onRewardedVideoShown()", exception);
        }
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

    /**
     * Returns 1 for formats whose implements_ is set and 0 otherwise. This matches the formats for
     * which createPeriod returns non-null.
     */
    @Override
    public int getTrackType(io.bidmachine.media3.common.com2_2 format) {
        return format.implements_ != null ? 1 : 0;
    }

    @Override
    public void prepareSource(Looper looper, app.config.model.PlayerInfo playerInfo) {
    }

    /**
     * Formats without implements_ get null. Others get an adapter wrapping a DrmSessionException
     * built from UnsupportedDrmException(1), code 6001 and the value 20.
     */
    @Override
    public app.adapter2.ListenerAdapter createPeriod(media.source.EventDispatcher eventDispatcher, io.bidmachine.media3.common.com2_2 format) {
        if (format.implements_ == null) {
            return null;
        }
        return new app.adapter2.ListenerAdapter(new DrmSession.DrmSessionException(new UnsupportedDrmException(1), 6001), 20);
    }

    /**
     * position is the page's offset from the centred page, so 0 is centred and 1 or -1 is one full
     * page away.
     */
    @Override
    public void transformPage(View view, float position) {
        float distance = position;
        if (distance < 0.0f) {
            distance = -distance;
        }
        // Pages one page or more away are hidden completely.
        if (distance >= 1.0f) {
            view.setAlpha(0.0f);
            return;
        }
        // Clamping to 0.95 makes the scale change only while |position| is at most 0.05. For
        // example, 0.02 gives 0.98, and anything from 0.05 outward stays at 0.95.
        float scale = 1.0f - distance;
        if (scale < 0.95f) {
            scale = 0.95f;
        }
        float height = view.getHeight();
        float shrink = 1.0f - scale;
        // The sign is +1 for pages left of centre and -1 for those to the right. For example,
        // width 1000, height 800 and shrink 0.05 give 25 - 10 = 15 px.
        view.setTranslationX((view.getWidth() * shrink * 0.5f - height * shrink * 0.5f * 0.5f) * (position < 0.0f ? 1.0f : -1.0f));
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Maps scale 0.95..1 onto alpha 0.8..1. For example, scale 0.98 gives 0.6 * 0.2 + 0.8 =
        // 0.92.
        view.setAlpha((scale - 0.95f) / 0.050000012f * 0.19999999f + 0.8f);
    }

    /**
     * Builds a label only when the position is one of the four corners and the content decodes as
     * Base64 to an image. Otherwise it returns null.
     */
    public LabelData buildLabelData(Ad.Display.Native.Asset.LabelAsset labelAsset) {
        labelAsset.getClass();
        LabelData labelData = null;
        try {
            NativeAssetPosition pos = labelAsset.getPos();
            pos.getClass();
            PositionData positionData;
            try {
                switch (pos) {
                    case ASSET_POSITION_TOP_LEFT:
                        positionData = PositionData.TopLeft;
                        break;
                    case ASSET_POSITION_TOP_RIGHT:
                        positionData = PositionData.TopRight;
                        break;
                    case ASSET_POSITION_BOTTOM_LEFT:
                        positionData = PositionData.BottomLeft;
                        break;
                    case ASSET_POSITION_BOTTOM_RIGHT:
                        positionData = PositionData.BottomRight;
                        break;
                    // Any other position leaves positionData null, and no label is built.
                    default:
                        positionData = null;
                        break;
                }
            } catch (Throwable ignored) {
                positionData = null;
            }
            if (positionData != null) {
                String content = labelAsset.getContent();
                content.getClass();
                byte[] bytes = content.getBytes(Charsets.UTF_8);
                bytes.getClass();
                byte[] decoded = null;
                try {
                    decoded = Base64.decode(bytes, 2);
                } catch (Throwable ignored) {
                    // invalid Base64 content yields no label
                }
                if (decoded != null) {
                    // decodeByteArray returns null for bytes that are not an image. The getClass
                    // call then throws, and the outer catch turns that into a null label.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                    bitmap.getClass();
                    // Width and height come from the asset itself, not from the decoded bitmap.
                    labelData = new LabelData(labelAsset.getW(), labelAsset.getH(), bitmap, positionData);
                }
            }
        } catch (Throwable ignored) {
            // any failure yields no label
        }
        return labelData;
    }
}
