/*
 * Builds every service that the locator classes cache: each Lazy wraps one ServiceFactory, and
 * kotlin.Lazy calls invoke() on the first getValue() and keeps the result. invoke() switches on
 * serviceId to construct the matching object. Many cases read other locators' Lazy values, so
 * building one service can set off a chain; for example, id 5 pulls in id 4, which pulls in ids
 * 26, 27, 19 and 13, and id 19 in turn needs ids 18 and 17. Because each Lazy caches only its own
 * result, two Lazy fields with the same id hold separate objects.
 */
package com.moloco.sdk.service_locator;

import codec.BrowserContext;

import android.app.ActivityManager;
import android.content.SharedPreferences;

import app.common2.AdResponseUtils;

import com.moloco.sdk.internal.SdkInternal;
import com.moloco.sdk.internal.http.HttpRequester;
import com.moloco.sdk.internal.services.ConnectivityMonitor;
import com.moloco.sdk.internal.services.ContextProvider2;
import com.moloco.sdk.internal.services.ContextStorage;
import com.moloco.sdk.internal.services.DeviceInfo2;
import com.moloco.sdk.internal.services.KeyValueStorage;
import com.moloco.sdk.internal.services.LocalStorage;
import com.moloco.sdk.internal.services.ServiceBundle;
import com.moloco.sdk.internal.services.config.RemoteConfig;
import com.moloco.sdk.internal.services.config.RemoteConfigServiceImpl;
import com.moloco.sdk.internal.services.events.UserEventHolder;
import com.moloco.sdk.internal.services.events.UserEventDefaults;
import com.moloco.sdk.internal.services.init.InitConfig;
import com.moloco.sdk.internal.services.init.InitPrefs;
import com.moloco.sdk.internal.services.init.InitService;
import com.moloco.sdk.internal.services.init.InitStore;
import com.moloco.sdk.internal.services.proto.ProtoCodec;
import com.moloco.sdk.internal.services.usertracker.UserIdProvider;
import com.moloco.sdk.internal.services.usertracker.UserTrackerImpl;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaController2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.AppHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaHttpClient;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaPlayer2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidReferenceHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.AddressUnreachableError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.BlockedByOrtbError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.CertAuthorityInvalidError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.CleartextNotPermittedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.ConnectionAbortedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.ConnectionClosedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.ConnectionRefusedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.ConnectionResetError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.ConnectionTimedOutError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.FailedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.Http2PingFailedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.Http2ProtocolError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.InternetDisconnectedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.NameNotResolvedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.NetworkChangedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.ProxyConnectionFailedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.QuicProtocolError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.RendererError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.SocketNotConnectedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.SslBadRecordMacError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.SslProtocolError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.SslVersionMismatchError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.TimedOutError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.TooManyRedirectsError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.UnknownUrlSchemeError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastLoader;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParser;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportConfigLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportHolder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;


public final class ServiceFactory implements Function0 {

    /**
     * Chooses what invoke() builds; it is final, so a given factory always takes the same switch
     * branch.
     */
    public final int serviceId;

    public ServiceFactory(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Makes a new object on every call; the single-instance behaviour comes only from the Lazy
     * that owns this factory, so calling invoke() directly skips that cache.
     */
    @Override
    public final Object invoke() {
        switch(serviceId) {
            // Ids 0 to 2 each wrap the object from com5_2.extends_(null) in a storage or monitor
            // service.
            case 0: {
                return new ContextStorage(com.bumptech.glide.com5_2.extends_ (null));
            }
            case 1: {
                return new LocalStorage(com.bumptech.glide.com5_2.extends_ (null));
            }
            case 2: {
                return new ConnectivityMonitor(com.bumptech.glide.com5_2.extends_ (null));
            }
            // Id 3 builds an InitStore from the transport config held by TransportConfigLocator.
            case 3: {
                return new InitStore( (TransportConfig)TransportConfigLocator.transportConfig.getValue());
            }
            // Id 4 resolves app settings, device settings, the user id provider and the HTTP
            // client, and builds ids 27, 26, 19 and 13 first if they are not cached yet.
            case 4: {
                return new InitConfig(SettingsLocator.getAppSettings(), SettingsLocator.getDeviceSettings(), (UserIdProvider)EventLocator.userTrackerService.getValue(), NetworkLocator.getHttpClient());
            }
            case 5: {
                // Takes the cached InitConfig instead of building another one, so InitService
                // shares it with any other reader of SdkLocator.initConfig.
                InitConfig initConfig = (InitConfig)SdkLocator.initConfig.getValue();
                // Init data goes to the "moloco_sdk_init_cache" preferences file, opened with mode
                // 0, which is Android's private mode.
                SharedPreferences sharedPreferences = com.bumptech.glide.com5_2.extends_(null).getSharedPreferences("moloco_sdk_init_cache", 0);
                // InitPrefs and the service scope both use Dispatchers.Default, so their coroutine
                // work runs on the shared background pool.
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                CoroutineContext context = dispatcher;
                InitPrefs initPrefs = new InitPrefs(sharedPreferences, context);
                // The SupervisorJob keeps one failed child coroutine from cancelling the scope and
                // its other children.
                kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
                return new InitService(initConfig, initPrefs, scope);
            }
            // Id 6 asks the value held in VastParserLocator.vastParser for a MediaConfig and
            // passes AppHolder.defaultConfig as the default.
            case 6: {
                return ((RemoteConfigServiceImpl) (RemoteConfig) VastParserLocator.vastParser.getValue()).getConfig(MediaConfig.class, AppHolder.defaultConfig);
            }
            case 7: {
                // Id 7 builds the media controller; the player and the media HTTP client get the
                // same cached context storage, error handler and HTTP client, and
                // getMediaRenderer() gives both the player and the controller the one MediaConfig
                // cached by id 6.
                MediaPlayer2 mediaPlayer = new MediaPlayer2(MediaLocator.getMediaRenderer(), (ContextStorage) SettingsLocator.contextStorage.getValue(), CoreServiceLocator.getErrorHandler(), NetworkLocator.getHttpClient());
                return new MediaController2(MediaLocator.getMediaRenderer(), new MediaHttpClient((ContextStorage) SettingsLocator.contextStorage.getValue(), CoreServiceLocator.getErrorHandler(),  NetworkLocator.getHttpClient()), mediaPlayer, new BrowserContext(com.bumptech.glide.com5_2.extends_(null), 7, false));
            }
            // Ids 8, 9 and 11 need no dependencies and are constructed directly.
            case 8: {
                return new DeviceInfo2();
            }
            case 9: {
                return new ProtoCodec();
            }
            case 10: {
                return new ContextProvider2(com.bumptech.glide.com5_2.extends_(null));
            }
            case 11: {
                return new SdkInternal();
            }
            case 12: {
                return (ActivityManager)com.bumptech.glide.com5_2.extends_(null).getSystemService("activity");
            }
            // Id 13 builds an HttpRequester from device and app info and passes it to
            // com8_2.throws_; the result is what NetworkLocator.getHttpClient() casts and returns.
            // Reading the settings builds ids 26 and 27 first.
            case 13: {
                return io.ktor.client.com8_2.throws_(new HttpRequester(SettingsLocator.getDeviceSettings().getDeviceInfo(), SettingsLocator.getAppSettings().getAppInfo(), 0));
            }
            // Id 14 pairs the object from com5_2.extends_(null) with the app settings, so it
            // builds id 27 first.
            case 14: {
                return new ServiceBundle(com.bumptech.glide.com5_2.extends_ (null), SettingsLocator.getAppSettings());
            }
            case 15: {
                return new TransportFactory(com.bumptech.glide.com5_2.extends_ (null));
            }
            // Id 16 depends on id 15: the transport factory is read through its Lazy and cast to
            // TransportHolder before it is wrapped.
            case 16: {
                return new TransportHandler((TransportHolder)NetworkLocator.transportFactory.getValue());
            }
            case 17: {
                // requireNonNull makes a null preferences result fail here with a
                // NullPointerException instead of later inside KeyValueStorage.
                return new KeyValueStorage(Objects.requireNonNull(com.bumptech.glide.com5_2.extends_(null).getSharedPreferences("moloco_sdk_preferences", 0)));
            }
            case 18: {
                // Id 18 hands the shared KeyValueStorage from id 17 to UserTrackerImpl.
                return new UserTrackerImpl((KeyValueStorage)PrefsLocator.prefsStore.getValue());
            }
            case 19: {
                // Id 19 combines a new AdResponseUtils with the UserTrackerImpl cached in
                // EventLocator.userTrackerImpl, not the one in AdRendererLocator.userTracker.
                return new UserIdProvider(new AdResponseUtils(), (UserTrackerImpl)EventLocator.userTrackerImpl.getValue());
            }
            case 20:  {
                UserEventHolder userEventHolder = new UserEventHolder();
                // The config is set before the holder is handed out, so readers start from the
                // default config rather than an unset value.
                userEventHolder.config = UserEventDefaults.DEFAULT_CONFIG;
                return userEventHolder;
            }
            case 21: {
                MutableSharedFlow eventFlow = MraidActivity.eventFlow;
                // Id 21 returns a new EventTracker from EventLocator.createEventTracker(), which
                // also reads the user event holder cached for id 20.
                return EventLocator.createEventTracker();
            }
            case 22: {
                WeakReference weakReference = MraidReferenceHolder.weakReference;
                return Unit.INSTANCE;
            }
            case 23: {
                // Id 23 lists 24 renderer error singletons and then indexes them by message.
                Iterable errors = CollectionsKt.listOf(new RendererError[]{CertAuthorityInvalidError.INSTANCE, FailedError.INSTANCE, BlockedByOrtbError.INSTANCE, CleartextNotPermittedError.INSTANCE, Http2PingFailedError.INSTANCE, Http2ProtocolError.INSTANCE,
                        NetworkChangedError.INSTANCE, QuicProtocolError.QUIC_PROTOCOL_ERROR, NameNotResolvedError.NAME_NOT_RESOLVED, InternetDisconnectedError.INSTANCE, AddressUnreachableError.INSTANCE, ProxyConnectionFailedError.PROXY_CONNECTION_FAILED, ConnectionAbortedError.INSTANCE,
                        ConnectionRefusedError.INSTANCE, ConnectionResetError.INSTANCE, ConnectionClosedError.INSTANCE, SocketNotConnectedError.INSTANCE, ConnectionTimedOutError.CONNECTION_TIMED_OUT, TimedOutError.INSTANCE,
                        TooManyRedirectsError.TOO_MANY_REDIRECTS, UnknownUrlSchemeError.INSTANCE, SslBadRecordMacError.SSL_BAD_RECORD_MAC_ALERT, SslProtocolError.SSL_PROTOCOL_ERROR, SslVersionMismatchError.SSL_VERSION_OR_CIPHER_MISMATCH});
                // Sizes the map so that all 24 entries fit without a rehash:
                // collectionSizeOrDefault gives the list size 24 (it gives 10 only for a
                // non-Collection), and mapCapacity turns that into 24 / 0.75 + 1 = 33.
                int expectedCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(errors, 10));
                int capacity = expectedCapacity;
                // The floor of 16 matches HashMap's default capacity; with 24 errors this branch
                // is not taken, because 33 is larger than 16.
                if (expectedCapacity < 16) {
                    capacity = 16;
                }

                // errors keyed by their message
                LinkedHashMap errorsByMessage = new LinkedHashMap(capacity);
                Iterator iterator = errors.iterator();

                while(iterator.hasNext()) {
                    Object error = iterator.next();
                    // LinkedHashMap keeps the list order when iterating; if two errors share a
                    // message, put stores the later error under that key and keeps the earlier
                    // key's position.
                    errorsByMessage.put(((RendererError)error).getMessage(), error);
                }
                return errorsByMessage;
            }
            // Id 24 builds the VAST parser that VastParserLocator caches.
            case 24: {
                return new VastParser();
            }
            // Id 25 builds the VAST loader on the shared TransportManager, so it builds ids 16 and
            // 15 first.
            case 25: {
                return new VastLoader(NetworkLocator.getTransportManager());
            }
            // Ids 26 to 28 each return the result of com2_2.synchronized_: id 26 passes 0.0F, and
            // ids 27 and 28 pass Boolean.TRUE.
            case 26: {
                return androidx.compose.runtime.com2_2.synchronized_(0.0F);
            }
            case 27: {
                return androidx.compose.runtime.com2_2.synchronized_(Boolean.TRUE);
            }
            case 28: {
                return androidx.compose.runtime.com2_2.synchronized_(Boolean.TRUE);
            }
            default: {
                // Any id without a case, including 29 used by SettingsLocator.coreSdk, and any
                // negative or unknown id, gets a new CoreService rather than an error.
                return new com.moloco.sdk.xenoss.sdkdevkit.android.core.CoreService();
            }
        }
    }
}
