/*
 * Bundles several small media and app callbacks behind one class. It maps subtitle MIME types to
 * decoders and track types, sorts HTTP and I/O load errors into retry, location fallback or no
 * retry, answers codec queries through MediaCodecList, supplies a list preference summary, and
 * builds view-model providers and session owners. The instance methods read no state except kind,
 * and only toString reads it, so one object can serve every implemented interface. The switches in
 * createSubtitleDecoder, isTextTrack and getTrackType list the same eight MIME types, so they must
 * be edited together. The static helpers work only from their arguments.
 */
package com.appodeal.ads.utils.reflection;

import AudioPlayerHost.LoadErrorContext;

import playlist.BaseWatchSupport;
import playlist.PatternHolder;
import playlist.PlaylistParserImpl;
import playlist.TrackStream;

import retry.PushOptions;

import selection.BrowserContext;
import selection.CodecSelector;

import app.sort.LoadErrorInfo;
import app.sort.PlaylistParser;

import ttml.TtmlSubtitleDecoder;

import app.dispatch.Listener;
import app.dispatch.StorageHolder;
import app.dispatch.ViewModelOwner;

import decoding.AdRequest2;
import decoding.SessionListener;

import app.media.PlaylistParserFactory;
import app.media.ViewModelProviderImpl;

import app.codec.DvbSubtitleDecoder;

import app.ui.util.BatteryDetailsViewHolder;

import subtitle.SsaSubtitleDecoder;
import subtitle.webvtt.DynamicHolder;

import app.dispatch2.AdHolder;

import app.callbacks2.MultiHandler;

import app.imageload.Key;

import codec.ValidationResult;

import decoderfactory.SubtitleDecoderProvider;

import hu.selronia.tibowa.db.AppDatabase2;

import mediacodec.CodecFeatureSupport;

import subrip.SubripSubtitleDecoder;

import tx3g.Tx3gSubtitleDecoder;

import mp4vtt.Mp4VttDecoder;

import lifecycle.viewmodel.CreationExtras;
import lifecycle.viewmodel.EmptyCreationExtras;
import lifecycle.viewmodel.ViewModelSupport;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.d_2;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource$CleartextNotPermittedException;
import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import androidx.media3.exoplayer.upstream.Loader$UnexpectedLoaderException;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import j$.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class PlayerUtils implements PlaylistParserFactory, BatteryDetailsViewHolder, CodecSelector, SessionListener, TrackStream, SubtitleDecoderProvider, ViewModelSupport, Preference.SummaryProvider, CodecFeatureSupport {
    public static PlayerUtils instance;
    /**
     * Set by the constructor and read only by toString, which gives a fixed name when it is 13 and
     * the default object text otherwise.
     */
    public final int kind;

    public PlayerUtils(){
        this.kind = 1;
        ImmutableMap.of();
        ImmutableList.of();
    }
    public PlayerUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Any exception other than an HTTP response error yields null, as does a listed status code
     * when one location or fewer remains. Example: 3 locations with 1 excluded leaves 2, so a 404
     * gets the options; with 2 excluded it leaves 1, and null comes back.
     */
    public static PushOptions resolveRetry(LoadErrorContext resolver, LoadErrorInfo loadErrorInfo) {
        int statusCode;
        IOException exception = loadErrorInfo.exception;
        if (exception instanceof HttpDataSource$InvalidResponseCodeException) {
            statusCode = ((HttpDataSource$InvalidResponseCodeException)exception).responseCode;
            // Fall back to another location only when more than one is still available
            if ((statusCode == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 || statusCode == 500 || statusCode == 503) && resolver.locationCount - resolver.excludedLocationCount > 1) {
                return new PushOptions(2, 60000L, 1);
            }
        }

        return null;
    }
    /**
     * Shows the entry that belongs to the preference's current value, or a string resource when
     * there is none.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference preference1 = (ListPreference)preference;
        // findIndexOfValue gives a negative index when the current value is not among the entry
        // values, which leaves entry null and leads to the fallback text.
        int index = preference1.findIndexOfValue(preference1.mValue);
        CharSequence entry = null;
        if (index >= 0) {
            CharSequence[] entries = preference1.mEntries;
            if (entries != null) {
                entry = entries[index];
            }
        }

        // An empty or missing entry shows the context string resource instead of a blank summary;
        // otherwise the entry is looked up again from the current value and returned.
        if (TextUtils.isEmpty(entry)) {
            return preference1.mContext.getString(2132018031);
        } else {
            index = preference1.findIndexOfValue(preference1.mValue);
            if (index >= 0) {
                CharSequence[] entries = preference1.mEntries;
                if (entries != null) {
                    return entries[index];
                }
            }

            return null;
        }
    }
    /**
     * Only the SSA, tx3g and DVB decoders receive the format's initializationData; the others are
     * built from constants alone.
     */
    @Override
    public AdRequest2 createSubtitleDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        List<byte[]> initializationData = format.initializationData;
        if (mimeType != null) {
            switch(mimeType) {
                case "text/vtt":
                    return new DynamicHolder(5, false);
                case "text/x-ssa":
                    return new SsaSubtitleDecoder(initializationData);
                case "application/x-subrip":
                    return new SubripSubtitleDecoder();
                case "application/ttml+xml":
                    return new TtmlSubtitleDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gSubtitleDecoder(initializationData, 0);
                case "application/x-mp4-vtt":
                    return new Mp4VttDecoder(0);
                case "application/dvbsubs":
                    return new DvbSubtitleDecoder(initializationData);
                case "application/pgs":
                    return new ViewModelProviderImpl(14);
            }
        }

        // A null or unlisted MIME type reaches MultiHandler.fail with the type in the message, and
        // null is returned if that call returns.
        MultiHandler.fail(AdHolder.concat("Unsupported MIME type: ", mimeType));
        return null;
    }
    @Override
    public boolean isTextTrack(Format format) {
        String mimeType = format.sampleMimeType;
        // Objects.equals treats a null MIME type as unequal to every listed type, so a format
        // without one is reported as not a text track rather than failing.
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }
    @Override
    public boolean isReady() {
        return true;
    }
    @Override
    public PlaylistParser createPlaylistParser() {
        return new PlaylistParserImpl(BaseWatchSupport.DEFAULT, null);
    }
    /**
     * Ignores holder and readFlags, never writes into holder, and on every call sets the same
     * fixed flag value and returns the same fixed result code.
     */
    @Override
    public int readData(DynamicHolder holder, ValidationResult result, int readFlags) {
        result.flags = 4;
        return -4;
    }
    /**
     * Skips nothing: the count is zero for any position.
     */
    @Override
    public int skipData(long positionUs) {
        return 0;
    }
    @Override
    public void maybeThrowError() {
    }
    /**
     * Returns 2 for dvbsubs, pgs, mp4-vtt and tx3g and 1 for vtt, ssa, subrip and ttml; a null or
     * unknown type reports failure and falls back to 0.
     */
    @Override
    public int getTrackType(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }

        MultiHandler.fail(AdHolder.concat("Unsupported MIME type: ", mimeType));
        return 0;
    }
    @Override
    public void onDrmSessionReleased(Key key, AppDatabase2 database) {
    }
    public static Listener createSessionOwner(
            BrowserContext browserContext,
            ViewModelOwner viewModelOwner,
            Bundle arguments,
            d_2 state,
            StorageHolder storageHolder
    ) {
        // A fresh random UUID gives each owner its own id. The getClass calls that follow throw
        // NullPointerException for a null id, view-model owner or state before Listener is built,
        // while the other arguments pass through unchecked.
        String id = UUID.randomUUID().toString();
        id.getClass();
        viewModelOwner.getClass();
        state.getClass();
        return new Listener(browserContext, viewModelOwner, arguments, state, storageHolder, id, null);
    }
    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }
    /**
     * Thin passthroughs to the platform codec list, so index must lie between 0 and
     * getCodecCount() minus 1.
     */
    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }
    /**
     * Returns no cache file for any key.
     */
    @Override
    public File getCacheFile(Key key) {
        return null;
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception propagates to the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
    /**
     * Only secure playback for AVC video is reported as supported; capabilities are never
     * consulted, so the answer does not depend on the codec.
     */
    @Override
    public boolean isFeatureSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return "secure-playback".equals(name) && "video/avc".equals(mimeType);
    }
    /**
     * Together with hasSecureDecoder below, no secure decoder is ever declared, either explicitly
     * or by name.
     */
    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    public static ViewModelProvider createViewModelProvider(ViewModelStoreOwner viewModelOwner, ViewModelProvider.Factory factory) {
        CreationExtras extras;
        // Owners that supply default creation extras have them forwarded to the new provider;
        // other owners get the empty extras singleton.
        if (viewModelOwner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory)viewModelOwner).getDefaultViewModelCreationExtras();
        } else {
            extras = EmptyCreationExtras.INSTANCE;
        }

        // A null factory throws here, before the owner's view-model store is read.
        factory.getClass();
        extras.getClass();
        return new ViewModelProvider(viewModelOwner.getViewModelStore(), factory, extras);
    }
    @Override
    public boolean hasSecureDecoder(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }
    /**
     * Returns a retry delay in milliseconds derived from the error count, or a large negative
     * sentinel for errors that are not retried.
     */
    public static long getRetryDelayMs(LoadErrorInfo loadErrorInfo) {
        Throwable throwable = loadErrorInfo.exception;
        // These errors are never retried
        if (throwable instanceof ParserException || throwable instanceof FileNotFoundException || throwable instanceof HttpDataSource$CleartextNotPermittedException || throwable instanceof Loader$UnexpectedLoaderException) {
            return -9223372036854775807L;
        }

        // Walks the exception and its whole cause chain, so a DataSourceException with reason 2008
        // wrapped inside another IOException is also not retried; the loop ends when getCause
        // returns null.
        for (; throwable != null; throwable = throwable.getCause()) {
            if (throwable instanceof DataSourceException && ((DataSourceException)throwable).reason == 2008) {
                return -9223372036854775807L;
            }
        }
        // Every other error gets the delay computed from errorCount with the constants 1, 1000 and
        // 5000.
        return com.mbridge.msdk.activity.Com1_2.throw_(loadErrorInfo.errorCount, 1, 1000, 5000);
    }

    /**
     * Builds the same parser type as createPlaylistParser, but with the caller's watch support and
     * pattern holder instead of the default and null.
     */
    @Override
    public PlaylistParser createParser(BaseWatchSupport baseWatchSupport, PatternHolder patternHolder) {
        return new PlaylistParserImpl(baseWatchSupport, patternHolder);
    }
    /**
     * Maps 7 to 6 and every other size, including 6 itself, to 3; for example 4 becomes 3.
     */
    public int remapSampleSize(int size){
        if (size == 7){
            return 6;
        }else{
            return 3;
        }
    }
    /**
     * The no-argument constructor sets kind 1, which falls to the default branch.
     */
    @Override
    public String toString(){
        switch(this.kind){
            case 13:{
                return "CompositionErrorContext";
            }
            default:{
                return super.toString();
            }
        }
    }
}
