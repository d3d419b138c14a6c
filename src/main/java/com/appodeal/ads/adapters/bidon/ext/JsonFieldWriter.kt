/*
 * Holds one captured source object and a fixed kind, and on each call runs the branch for that
 * kind against the single input it receives. Most branches cast the input to a JsonObjectBuilder
 * and copy the source's fields into it under fixed keys, then return Unit. Kind 18 fills a
 * JsonArrayBuilder instead, and kind 26 draws into a DrawScope. The remaining branches hand source
 * and input on to another call and return that call's result. Nothing is mutated after
 * construction, so the caller only has to pass an input whose type matches what the branch for
 * kind casts it to.
 */
package com.appodeal.ads.adapters.bidon.ext

import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.datastore.core.CorruptionException
import com.appodeal.ads.adapters.bidonmediation.usecases.GetAdAuctionParamsUseCase
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.j_2
import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.networking.binders.com4_2
import com.appodeal.ads.networking.binders.com5_2
import com.appodeal.ads.networking.binders.com7
import com.appodeal.ads.networking.binders.com8_2
import com.appodeal.ads.networking.binders.com9_2
import com.appodeal.ads.networking.binders.lpt6
import com.appodeal.ads.networking.binders.lpt7_2
import com.appodeal.ads.segments.lpt5
import com.appodeal.ads.y4
import com.appodeal.ads.z4
import com.google.firebase.sessions.SessionDataSerializer
import com.ironsource.sdk.controller.v_2
import com.ironsource.z8_2
import com.mobilefuse.sdk.MobileFuseImpl
import com.mobilefuse.sdk.exception.Either
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.lpt3
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.lpt8_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.h_2
import graphics.draw.DrawFlags
import graphics.draw.DrawScope
import geometry.MathUtils
import hu.selronia.tibowa.ui.watch_face.BundleFactory
import io.ktor.client.plugins.b0_2
import io.ktor.client.plugins.z_2
import kotlin.coroutines.Continuation
import lambdas.KeyedLambda
import org.bidon.sdk.adapter.AdAuctionParamSource
import org.bidon.sdk.ads.AdType
import org.bidon.sdk.ads.AdUnitInfo
import org.bidon.sdk.stats.models.BidType
import org.json.JSONObject
import app.wrappers.TaggedLambda

/**
 * Implements (Any?) -> Any?, so an instance can be handed to any API that expects a one-argument
 * lambda, with kind choosing the behaviour.
 */
class JsonFieldWriter(
    @JvmField val source: Any?,
    // selects which branch of invoke() runs
    @JvmField val kind: Int
) : (Any?) -> Any? {
    /**
     * Takes kind first and delegates to the primary constructor; its extra argument is not stored
     * anywhere.
     */
    constructor(kind: Int, extra: Any?, source: Any?) : this(source, kind)

    /**
     * Each branch casts source and input with `as`, so a value of the wrong type throws
     * ClassCastException before anything is written; any kind outside 0 to 28, negatives included,
     * falls into the else branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val adUnitInfo = source as AdUnitInfo
            val params = input as JsonObjectBuilder
            params.apply {
                // failures, e.g. missing or unparsable credentials, are swallowed
                runCatching {
                    hasValue("network_name", adUnitInfo.demandId)
                    hasValue("ad_load_state", adUnitInfo.status)
                    // Stores a boolean that is true only when bidType equals BidType.RTB.code.
                    hasValue("bidding", adUnitInfo.bidType == BidType.RTB.code)
                    val start = adUnitInfo.fillStartTs
                    val end = adUnitInfo.fillFinishTs

                    // Latency exists only when both fill timestamps are present; start 1_000 and
                    // end 3_500 give 2_500, and a missing start gives null.
                    val latency = if (start != null && end != null) {
                        end - start
                    } else {
                        null
                    }

                    // Divides the latency by 1_000 before storing it; with whole-number timestamps
                    // 2_500 becomes 2, dropping the remainder, and a null latency stays null.
                    hasValue("latency", latency?.let { it / 1_000 })

                    hasObject("credentials", JSONObject(adUnitInfo.ext ?: ""))
                }
            }
            // Returns Unit instead of the builder, as the other JSON-filling branches do, so
            // callers get no value back from these kinds.
            Unit
        }

        1 -> {
            val type = source as AdType
            val param = input as AdAuctionParamSource
            // The result of the static call is returned directly as this branch's result.
            GetAdAuctionParamsUseCase.throws_(type, param)
        }

        2 -> {
            val adRequest = source as com.appodeal.ads.networking.binders.com2_2
            val builder = input as JsonObjectBuilder
            // Copies eight fields of com2_2 under the keys shown, in call order, and reads nothing
            // else.
            builder.apply {
                hasValue("type", adRequest.throws_)
                hasValue("main_id", adRequest.finally_)
                hasValue("rewarded_video", adRequest.default_)
                hasValue("large_banners", adRequest.extends_)
                hasValue("show_timestamp", adRequest.super_)
                hasValue("click_timestamp", adRequest.throw_)
                hasValue("finish_timestamp", adRequest.while_)
                hasValue("impid", adRequest.import_)
            }
            Unit
        }

        3 -> {
            val location = source as com9_2
            val builder = input as JsonObjectBuilder
            builder.apply {
                // lat and lon come from default_ and extends_, and lt from throws_.
                hasValue("lt", location.throws_)
                hasValue("lat", location.default_)
                hasValue("lon", location.extends_)
            }
            Unit
        }

        4 -> {
            val userInfo = source as lpt7_2
            val builder = input as JsonObjectBuilder
            builder.apply {
                hasValue("user_id", userInfo.throws_)
                hasValue("locale", userInfo.default_)
                // consent_report and token go through hasObject, because they are added as nested
                // objects rather than plain values like the other five keys.
                hasObject("consent_report", userInfo.extends_)
                hasObject("token", userInfo.finally_)
                hasValue("user_agent", userInfo.super_)
                hasValue("timezone", userInfo.throw_)
                hasValue("local_time", userInfo.while_)
            }
            Unit
        }

        5 -> {
            val segmentState = source as com.appodeal.ads.networking.binders.lpt2
            val builder = input as JsonObjectBuilder
            builder.apply {
                // value unused
                j_2.throws_
                // segment_id is read from the static lpt5.extends_() result, not from the cast
                // source; only custom_state comes from segmentState.
                hasValue("segment_id", lpt5.extends_().throws_)
                hasObject("custom_state", segmentState.throws_)
            }
            Unit
        }

        6 -> {
            val sessionData = source as com.appodeal.ads.networking.binders.lpt5
            val builder = input as JsonObjectBuilder
            builder.apply {
                // Each uptime, start and average-length figure is written twice, once plainly and
                // once under a key ending in _m, from separate fields of the source.
                hasValue("session_id", sessionData.throws_)
                hasValue("session_uuid", sessionData.default_)
                hasValue("session_uptime", sessionData.extends_)
                hasValue("session_uptime_m", sessionData.finally_)
                hasValue("session_start_ts", sessionData.super_)
                hasValue("session_start_ts_m", sessionData.throw_)
                hasValue("app_uptime", sessionData.while_)
                hasValue("app_uptime_m", sessionData.import_)
                hasValue("app_session_average_length", sessionData.package__2)
                hasValue("app_session_average_length_m", sessionData.private__2)
            }
            Unit
        }

        7 -> {
            val sessionsInfo = source as lpt6
            val builder = input as JsonObjectBuilder
            builder.apply {
                // Writes the source's throws_ under previous_sessions through hasArray, as an
                // array rather than an object.
                hasArray("previous_sessions", sessionsInfo.throws_)
            }
            Unit
        }

        8 -> {
            val appsFlyer = source as ServiceData.AppsFlyer
            (input as JsonObjectBuilder).apply {
                hasValue("attribution_id", appsFlyer.attributionId)
                // An empty conversion map yields null, so conversion_data gets null instead of an
                // empty object; otherwise the map is turned into JSON through Com1_2 with 1 here.
                val converstionData = if (appsFlyer.conversionData.isNotEmpty()) {
                    jsonObject(
                        com.appodeal.ads.ext.Com1_2(
                            appsFlyer.conversionData,
                            1
                        )
                    )
                } else null
                hasObject("conversion_data", converstionData)
            }
            Unit
        }

        9 -> {
            val adjust = source as ServiceData.Adjust
            (input as JsonObjectBuilder).apply {
                hasValue("attribution_id", adjust.attributionId)
                // Same rule as the AppsFlyer branch, but Com1_2 receives 2 here instead of 1.
                val converstionData = if (adjust.conversionData.isNotEmpty()) {
                    jsonObject(
                        com.appodeal.ads.ext.Com1_2(
                            adjust.conversionData,
                            2
                        )
                    )
                } else null
                hasObject("conversion_data", converstionData)
            }
            Unit
        }

        10 -> {
            val facebookAnalytics = source as ServiceData.FacebookAnalytics
            val builder = input as JsonObjectBuilder
            builder.apply {
                hasValue("user_id", facebookAnalytics.userId)
                hasValue("app_id", facebookAnalytics.appId)
            }
            Unit
        }

        11 -> {
            val firebase = source as ServiceData.Firebase
            val builder = input as JsonObjectBuilder
            builder.apply {
                hasValue("app_instance_id", firebase.appInstanceId)
                // keywords is written from keywordsAsString, not from a collection.
                hasValue("keywords", firebase.keywordsAsString)
            }
            Unit
        }

        12 -> {
            val serviceInfo = source as ServiceInfo
            val builder = input as JsonObjectBuilder
            builder.apply {
                // Kinds 12 and 13 both write ver and sdk, but from different source types.
                hasValue("ver", serviceInfo.buildVersion)
                hasValue("sdk", serviceInfo.sdkVersion)
                hasValue("initialized", serviceInfo.isInitialized)
            }
            Unit
        }

        13 -> {
            val moduleInfo = source as com.appodeal.ads.networking.binders.Com1_2
            val builder = input as JsonObjectBuilder
            builder.apply {
                hasValue("ver", moduleInfo.throws_)
                hasValue("sdk", moduleInfo.default_)
            }
            Unit
        }

        14 -> {
            val adDebugSettings = source as com8_2
            val builder = input as JsonObjectBuilder
            builder.apply {
                hasValue("debug", adDebugSettings.throws_)
                hasValue("check_sdk_version", adDebugSettings.default_)
            }
            Unit
        }

        15 -> {
            val baseInfo = source as com5_2
            (input as JsonObjectBuilder).apply {
                // os is a constant. os_version, osv and android all read Build.VERSION.RELEASE, so
                // they always carry the same value. manufacturer also comes straight from Build,
                // while model and every other value come from baseInfo.
                hasValue("app_key", baseInfo.throws_)
                hasValue("sdk", baseInfo.default_)
                hasValue("os", "Android")
                hasValue("os_version", Build.VERSION.RELEASE)
                hasValue("osv", Build.VERSION.RELEASE)
                hasValue("platform", baseInfo.extends_)
                hasValue("android", Build.VERSION.RELEASE)
                hasValue("android_level", baseInfo.finally_)
                hasValue("package", baseInfo.super_)
                hasValue("package_version", baseInfo.throw_)
                hasValue("version_code", baseInfo.while_)
                hasValue("install_time", baseInfo.import_)
                hasValue("installer", baseInfo.package__2)
                hasValue("framework", baseInfo.private__2)
                hasValue("framework_version", baseInfo.abstract_)
                hasValue("plugins_version", baseInfo.continue_)
                hasValue("pxratio", baseInfo.strictfp_)
                hasValue("device_type", baseInfo.volatile_)
                hasValue("http_allowed", baseInfo.interface_)
                hasValue("manufacturer", Build.MANUFACTURER)
                hasValue("model", baseInfo.protected_)
                hasValue("rooted", baseInfo.transient_)
                hasValue("webview_version", baseInfo.implements_)
                hasValue("width", baseInfo.instanceof_)
                hasValue("height", baseInfo.synchronized_)
                hasValue("crr", baseInfo.break_)
                hasValue("battery", baseInfo.catch_)
                hasValue("storage_size", baseInfo.class_)
                hasValue("storage_free", baseInfo.const_)
                hasValue("storage_used", baseInfo.final_)
                hasValue("ram_size", baseInfo.native__2)
                hasValue("ram_free", baseInfo.public__2)
                hasValue("ram_used", baseInfo.return_)
                hasValue("cpu_usage", baseInfo.static_)
                hasValue("coppa", baseInfo.for_)
                hasValue("test", baseInfo.new_)
                // ext is the only nested object in this branch; all other keys are plain values.
                hasObject("ext", baseInfo.try_)
            }
            Unit
        }

        16 -> {
            val advertisingInfo = source as com4_2
            val builder = input as JsonObjectBuilder
            builder.apply {
                hasValue("ifa", advertisingInfo.throws_)
                hasValue("advertising_tracking", advertisingInfo.default_)
                hasValue("adidg", advertisingInfo.extends_)
                hasValue("app_set_id", advertisingInfo.finally_)
                hasValue("app_set_id_scope", advertisingInfo.super_)
            }
            Unit
        }

        17 -> {
            val connectionInfo = source as com7
            val builder = input as JsonObjectBuilder
            builder.apply {
                hasValue("connection", connectionInfo.throws_)
                hasValue("connection_subtype", connectionInfo.default_)
            }
            Unit
        }

        18 -> {
            val sessionHolder = source as z4
            val builder = input as JsonArrayBuilder
            // Each safe call stops the chain at null, so a null from f() or a null extends_ gives
            // an empty list. Otherwise each session becomes one JSON object built by y4 with 0.
            val previous =
                sessionHolder.super_.throws_.f()?.extends_?.map { session ->
                    jsonObject(y4(session, 0))
                } ?: emptyList()
            builder.apply {
                // The builder is left unchanged when there are no previous sessions, rather than
                // receiving an empty batch.
                if (previous.isNotEmpty()) {
                    putValues(previous)
                }
            }
            Unit
        }

        19 -> {
            val preferences = source as SharedPreferences
            (input as JsonObjectBuilder).apply {
                // Each pair maps a key in the request body to a key used to read preferences; the
                // body for it is built by KeyedLambda kind 17 from the same SharedPreferences.
                com.appodeal.ads.regulator.shared.com4_2.throws_.value.forEach { (requestKey, preferencesKey) ->
                    val body = jsonObject(KeyedLambda(17, preferences, preferencesKey)).takeIf { value ->
                        value.length() > 0
                    }
                    hasObject(requestKey, body)
                }
            }
            Unit
        }

        20 -> {
            val serializer = source as SessionDataSerializer
            val corruption = input as CorruptionException

            // Logs the CorruptionException at warning level with its stack trace, then returns the
            // serializer's defaultValue as this branch's result.
            Log.w(
                "FirebaseSessions",
                "CorruptionException in session data DataStore",
                corruption
            )

            serializer.defaultValue
        }

        21 -> {
            val host = source as v_2
            val signal = input as z8_2

            // Forwards both values to the static finally_ on v_2 and returns whatever it returns.
            v_2.finally_(host, signal)
        }

        22 -> {
            val facade = source as MobileFuseImpl
            val auth = input as Either<*, *>

            // Forwards the facade and the Either to the static throws_ on MobileFuseImpl and
            // returns its result.
            MobileFuseImpl.throws_(facade, auth)
        }

        23 -> {
            val worker = source as com.moloco.sdk.acm.db.com7
            val work = input as Continuation<*>
            // Passes the worker and the continuation to processRecord and returns its result
            // unchanged.
            BundleFactory.processRecord(worker, work)
        }

        24 -> {
            val handler = source as com.moloco.sdk.internal.publisher.v_2
            val event = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2
            // Calls throws_ on the handler's r field with the event and returns Unit regardless of
            // what that call yields.
            handler.r.throws_(event)
            Unit
        }

        25 -> {
            val manager = source as lpt8_2
            val event = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2

            // Passes the event to the manager and discards the result, returning Unit.
            manager.throws_(event)
            Unit
        }

        26 -> {
            val pattern = source as androidx.compose.ui.graphics.com7
            val drawer = input as DrawScope

            // tiles the bitmap across the whole drawing area
            val img = pattern.throws_
            // The steps equal the image size, so tiles touch edge to edge with no gap or overlap.
            val stepX = img.width.toFloat()
            val stepY = img.height.toFloat()
            val maxExtent = MathUtils.width(drawer.size())
            val maxExtent2 = MathUtils.height(drawer.size())

            var currX = 0f
            // Tiles start at the top-left corner and continue while their origin is inside the
            // area, so the last row and column can run past the edge. A 100 by 50 image in a 250
            // by 120 area draws at x 0, 100 and 200 and y 0, 50 and 100, which is 9 tiles.
            while (currX < maxExtent) {
                // currY restarts at zero for each column, so every column is filled from the top.
                var currY = 0f
                while (currY < maxExtent2) {
                    drawer.drawImage(
                        pattern,
                        androidx.appcompat.app.Com1_2.default_(currX, currY),
                        DrawFlags.defaultFlags
                    )
                    currY += stepY
                }
                currX += stepX
            }
            Unit
        }

        27 -> {
            val player = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.com5_2
            val uploadRequest = input as b0_2

            // This connector is built with 2; the otherwise identical kind 28 branch builds it
            // with 3.
            val connector = com.moloco.sdk.publisher.com2_2(2)

            uploadRequest.apply {
                // Sets five fields of the request. extends_ and super_ receive TaggedLambda
                // wrappers, with tag 14 for the connector and tag 5 for the player here, against
                // tag 6 in kind 28.
                extends_ = TaggedLambda(connector, 14)
                default_ = z_2(true)
                throw_ = 10
                throws_ = lpt3(1)
                super_ = TaggedLambda(player, 5)
            }
            Unit
        }

        28 -> {
            val client = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.com7
            val request = input as b0_2

            val connector = com.moloco.sdk.publisher.com2_2(3)

            request.apply {
                // Same five assignments as kind 27, apart from the connector built with 3 and
                // super_ wrapping the client with tag 6.
                extends_ = TaggedLambda(connector, 14)
                default_ = z_2(true)
                throw_ = 10
                throws_ = lpt3(1)
                super_ = TaggedLambda(client, 6)
            }
            Unit
        }

        else -> {
            // Runs for every kind that no other branch matches; the input must be a List, which is
            // passed to h_2.throws_ together with the params, and its result is returned.
            val params = source as com.moloco.sdk.common_adapter_internal.Com1_2
            val sdkConfig = input as List<*>

            h_2.throws_(sdkConfig, params)
        }
    }
}
