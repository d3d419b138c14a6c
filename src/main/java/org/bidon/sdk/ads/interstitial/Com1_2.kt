/*
 * Defines a Runnable that holds an opcode, a target and an argument, and in run picks one action
 * by opcode, casting target and argument to the types that action expects. The actions include
 * passing an activity to interstitial or rewarded helpers, setting a typeface, updating a settings
 * binding, and posting call preferences to an activity. Others create a video player on a render
 * host, load a URI into it, try one unit of an ad waterfall, and forward player size and event
 * notices. Opcode 14 acts only on a player that opcode 13 has already stored in host.player. A
 * target or argument of the wrong type for its opcode fails with ClassCastException, which is
 * caught only inside the branches that have their own try.
 */
package org.bidon.sdk.ads.interstitial

import analytics.VideoSizeEvent
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.widget.ProgressBar
import androidx.media3.exoplayer.com5_2
import telvorio.TextItemViewHolder
import callback.PlayerCallback
import com.my.target.g7
import com.my.target.h6
import com.my.target.lb_2
import com.my.target.q5
import com.my.target.q6_2
import com.my.target.r2_2
import com.my.target.u1_2
import app.device.AppContext
import app.device.AppPreferences
import app.ui.binding.SettingsItemBinding
import errors.PlayerError
import app.player.ExoPlayerWrapper
import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.Waterfall
import io.sentry.config.com4_2
import listeners.PlayerListener
import logging.AdDataSignal
import mediaplayer.MediaPlayerWrapper
import monitoring.MonitoringConfig
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider
import org.bidon.sdk.ads.rewarded.RewardedImpl
import app.videoplayer.VideoPlayerBase
import render.RenderHost
import mediautil.BinarySearch
import app.call.adapter.CallSettingsFragment
import app.call.adapter.SettingsActivity
import app.media.TaggedListener
import video.VideoDimensions
import view.PlayerViewBase
import view.PlayerViewImpl
import app.ads6.AdEventDispatcher
import app.ads6.ActivitySummary
import app.ads6.AdRequest2
import app.ads6.AdUnitResultHandler
import app.ads6.DispatchRunnable
import app.config.HttpFacade
import ads4.AdError2
import app.ads6.DynamicWaterfallLoader
import yads.ao
import yads.b72
import yads.bm
import yads.cn0
import yads.e9_2
import yads.eb1
import yads.i12
import yads.i5_2
import yads.iy1
import yads.iz1
import yads.jz1
import yads.k4
import yads.z62
import yads.zc2

// Runs one of several deferred actions, chosen by opcode, on target with argument.
internal class Com1_2(@JvmField val opcode: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
  /**
   * Handles opcode 18: target must be a PlayerListener and argument the counters object. It reads
   * the dispatcher from the listener's owner and sends event code 1020, carrying a TaggedListener
   * built from the id and the counters.
   */
  private fun dispatchCommand() {
      val listener = this.target as PlayerListener
      val counters = this.argument as com5_2
      synchronized(counters) {}
      val owner = listener.owner
      val state = BinarySearch.state
      val dispatcher = owner.final_.instanceof_
      // Event info is the collector's time stamp at the time this runs.
      val eventInfo = dispatcher.getId()
      // The same id serves as the event's info and goes into the TaggedListener with tag 24, so
      // both carry one time stamp.
      dispatcher.sendEvent(eventInfo, 1020, TaggedListener(24, eventInfo, counters))
  }

  override fun run() {
      // Casts are unchecked: a mismatched opcode and argument pair throws from run, unless the
      // branch has its own try.
      when (this.opcode) {
          0 -> InterstitialImpl.default_(this.target as InterstitialImpl, this.argument as Activity)
          1 -> RewardedImpl.throws_(this.target as RewardedImpl, this.argument as Activity)
          2 -> {
              val holder = this.target as TextItemViewHolder
              val typeface = this.argument as Typeface
              // If the holder has no title view, nothing happens. Any exception is logged under a
              // fixed tag instead of being thrown.
              try {
                  val textView = holder.titleView
                  if (textView != null) {
                      textView.setTypeface(typeface)
                  }
              } catch (e: Exception) {
                  AppContext.instance.logError("BottomSheetListFontDialogFragment.onBindViewHolder", e)
              }
          }
          3 -> MRAIDNativeFeatureProvider.default_(this.target as MRAIDNativeFeatureProvider, this.argument as String)
          4 -> {
              val fragment = this.target as CallSettingsFragment
              val text = this.argument as String
              try {
                  // The label is set only when a binding exists and the fragment's view is active;
                  // otherwise the text is dropped without notice.
                  if (fragment.binding != null && fragment.isViewActive()) {
                      val binding = fragment.binding as SettingsItemBinding
                      binding.label = text
                      synchronized(binding) {
                          // Bit 0x400000 is set under the binding's own lock so concurrent changes
                          // to the flags are not lost; observers of property id 18 are notified
                          // afterwards.
                          binding.mDirtyFlags = binding.mDirtyFlags or 0x400000L
                      }
                      binding.notifyPropertyChanged(18)
                      binding.transient_()
                  }
              } catch (e: Exception) {
                  AppContext.instance.logError("BottomSheetListFontDialogFragment.onBindViewHolder", e)
              }
          }
          5 -> {
              val activity = this.target as SettingsActivity
              val preferences = this.argument as AppPreferences
              try {
                  // Each key is cast to the type its toggle expects: Int for vibration times,
                  // String for the reject action and missed alert, Boolean for the rest. A missing
                  // key posts null. A value of another type throws, and the catch logs it, so
                  // every toggle after that key is left unposted while the earlier ones keep their
                  // new values.
                  val values = preferences.buildMap(AppPreferences.CALL_DEFAULTS)
                  activity.firstToggle.postValue(values.get("pref_call") as Boolean?)
                  activity.secondToggle.postValue(values.get("pref_call_text") as Boolean?)
                  activity.thirdToggle.postValue(values.get("pref_call_vibration_times") as Int?)
                  activity.fourthToggle.postValue(values.get("pref_call_notification_end") as Boolean?)
                  activity.fifthToggle.postValue(values.get("pref_call_button_reject_action") as String?)
                  activity.sixthToggle.postValue(values.get("pref_call_net_text") as Boolean?)
                  activity.seventhToggle.postValue(values.get("pref_call_net_messenger") as Boolean?)
                  activity.eighthToggle.postValue(values.get("pref_call_net_whatsapp") as Boolean?)
                  activity.ninthToggle.postValue(values.get("pref_call_net_viber") as Boolean?)
                  activity.tenthToggle.postValue(values.get("pref_call_net_skype") as Boolean?)
                  activity.eleventhToggle.postValue(values.get("pref_call_net_telegram") as Boolean?)
                  activity.twelfthToggle.postValue(values.get("pref_call_net_line") as Boolean?)
                  activity.thirteenthToggle.postValue(values.get("pref_call_kakao_talk") as Boolean?)
                  activity.fourteenthToggle.postValue(values.get("pref_call_net_google_mail") as Boolean?)
                  activity.fifteenthToggle.postValue(values.get("pref_call_net_google_duo") as Boolean?)
                  activity.sixteenthToggle.postValue(values.get("pref_call_net_teams") as Boolean?)
                  activity.seventeenthToggle.postValue(values.get("pref_call_net_signal") as Boolean?)
                  activity.eighteenthToggle.postValue(values.get("pref_call_net_discord") as Boolean?)
                  activity.nineteenthToggle.postValue(values.get("pref_call_net_slack") as Boolean?)
                  activity.twentiethToggle.postValue(values.get("pref_call_net_notification_end") as Boolean?)
                  activity.twentyFirstToggle.postValue(values.get("pref_call_missed") as Boolean?)
                  activity.twentySecondToggle.postValue(values.get("pref_call_missed_alert") as String?)
              } catch (e: Exception) {
                  AppContext.instance.logError("setData", e)
              }
          }
          6 -> (this.target as g7).a(this.argument as ProgressBar)
          7 -> (this.target as h6).a(this.argument as Context)
          8 -> (this.target as lb_2).f(this.argument as String)
          9 -> (this.target as q5).a(this.argument as Context)
          10 -> (this.target as q6_2.d_2).a(this.argument as String)
          11 -> (this.target as r2_2).a(this.argument as Context)
          12 -> (this.target as u1_2).a(this.argument as HashMap<*, *>)
          13 -> {
              val host = this.target as RenderHost
              val playerType = this.argument as String
              try {
                  val context = host.context
                  val player: VideoPlayerBase
                  // Only the exact string "exo" selects ExoPlayerWrapper; any other value, empty
                  // included, selects MediaPlayerWrapper.
                  if (playerType == "exo") {
                      AdDataSignal.log("PlayerFactory", false, "Create player (ExoPlayerImpl)")
                      player = ExoPlayerWrapper(context)
                  } else {
                      AdDataSignal.log("PlayerFactory", false, "Create player (MediaPlayerImpl)")
                      player = MediaPlayerWrapper(context)
                  }
                  // The callback and view are wired before host.player is assigned. If either step
                  // throws, host.player stays unchanged and the host gets onPlayerError instead.
                  player.callback = PlayerCallback(host)
                  // A player view of some other type throws here and is reported through the outer
                  // catch.
                  val playerView: PlayerViewBase? = host.playerView as PlayerViewImpl?
                  if (playerView != null) {
                      playerView.attachView(player.getView())
                  }
                  host.player = player
              } catch (e: Throwable) {
                  AdDataSignal.logError(e)
                  host.onPlayerError(PlayerError(e.message ?: "Unknown error"))
              }
          }
          14 -> {
              val host = this.target as RenderHost
              val uri = this.argument as Uri
              try {
                  // With no player on the host, opcode 14 does nothing.
                  val player = host.player as VideoPlayerBase?
                  if (player != null) {
                      try {
                          player.setSource(uri)
                          // The uri is stored only after setSource succeeds. A setSource failure
                          // is rethrown to the outer catch, which logs it and reports it to the
                          // host directly.
                          player.uri = uri
                      } catch (e: Exception) {
                          throw e
                      }
                      try {
                          // A prepare failure is reported through the player's own callback, and
                          // only while the player is not released, so a released player raises no
                          // error.
                          player.prepareMedia()
                      } catch (e: Exception) {
                          val error = PlayerError(e.message ?: "Unknown error")
                          if (!player.released.get()) {
                              val callback = player.callback
                              if (callback != null) {
                                  callback.host.onPlayerError(error)
                              }
                          }
                      }
                  }
              } catch (e: Throwable) {
                  AdDataSignal.logError(e)
                  host.onPlayerError(PlayerError(e.message ?: "Unknown error"))
              }
          }
          15 -> {
              // Opcode 15 tries one ad unit of a waterfall. It either skips the remaining units
              // and finishes, or creates an ad and starts loading it.
              val loader = this.target as DynamicWaterfallLoader
              val adUnit = this.argument as Waterfall.Configuration.AdUnit
              val waterfallId = loader.waterfallId
              val handler = loader.logger
              val adCache = loader.cache
              val adsFormat = loader.adsFormat
              // The cheapest unmapped cached ad is the one a new ad would replace (as onLoadSuccess does).
              val cachedAd = adCache.findLastUnmappedAd(adsFormat)
              // Skips when the cache is full and the new unit cannot outbid the cheapest unmapped
              // cached ad. Example: the cached ad is priced 2.0, the unit 1.5, and 3 ads of the
              // format are cached with limit 3, so this unit and every pending unit are marked
              // skipped. At price 2.5, or with only 2 cached, the load goes ahead. When no
              // unmapped cached ad exists, the load always proceeds.
              if (cachedAd != null && adUnit.price <= cachedAd.adUnit.price && adCache.countAdsOfFormat(adsFormat) >= loader.limit) {
                  HttpFacade.dispatch(handler, AdRequest2(loader, 2))
                  loader.addUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                  // Pending units are marked skipped along with the current one, so the result
                  // lists every unit before the waterfall finishes.
                  for (unit in loader.pendingUnits) {
                      loader.addUnitResult(unit as Waterfall.Configuration.AdUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                  }
                  loader.finishWaterfall()
              } else {
                  try {
                      val ad = loader.listener.createAd(loader.params, loader.scheduler, loader.adsFormat, adUnit, AdEventDispatcher(loader, 0))
                      // A null ad marks the unit skipped with an error and moves straight on to
                      // the next unit.
                      if (ad == null) {
                          HttpFacade.dispatch(handler, AdRequest2(loader, 3))
                          loader.addUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                              AdError2.create("Can't create InternalAd"))
                          loader.loadNextUnit(null)
                      } else {
                          val extras = ad.extras
                          // TextUtils.isEmpty is true for null or empty, so the waterfall and ad
                          // unit ids are added to the extras only when a waterfall id is present.
                          if (!TextUtils.isEmpty(waterfallId)) {
                              extras.put("gam_waterfall_id", waterfallId)
                              extras.put("gam_ad_unit_id", adUnit.adUnitId)
                          }
                          val context = loader.appContext
                          val resultHandler = AdUnitResultHandler(loader)
                          HttpFacade.dispatch(ad.logger, ActivitySummary(ad, 1))
                          val applicationContext = context.applicationContext
                          // The load is handed to the loader's scheduler with zero delay rather
                          // than run inline, while the load-start event is tracked right away.
                          loader.scheduler.scheduleDelayed(DispatchRunnable(ad, applicationContext, resultHandler, 0), 0L)
                          loader.trackEvent(TrackEventType.AdUnitLoadStart, ad.adUnit, ad, null)
                      }
                  } catch (e: Throwable) {
                      HttpFacade.reportError(e)
                      loader.addUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                          AdError2.create("Exception loading InternalAd object", e))
                      loader.loadNextUnit(null)
                  }
              }
          }
          16 -> ((this.target as com4_2).c as MonitoringConfig).options
          17 -> {
              val listener = this.target as PlayerListener
              val videoSize = this.argument as VideoDimensions
              val owner = listener.owner
              val state = BinarySearch.state
              val player = owner.final_
              // The new size is stored on the player first, then event code 25 carries it as a
              // VideoSizeEvent.
              player.v = videoSize
              player.strictfp_.package__2(25, VideoSizeEvent(videoSize))
          }
          18 -> dispatchCommand()
          19 -> ao.a(this.target as ao, this.argument as e9_2)
          20 -> (this.target as b72).a(this.argument as z62)
          21 -> bm.a(this.target as bm, this.argument as k4)
          22 -> bm.a(this.target as bm, this.argument as i5_2)
          23 -> (this.target as cn0).b(this.argument as zc2)
          24 -> eb1.throws_(this.target as eb1, this.argument as e9_2)
          25 -> iy1.a(this.target as iy1, this.argument as i5_2)
          // Opcodes 26 to 28, and every opcode outside 0 to 28, all call iz1.a, with the overload
          // picked by the argument's type; unknown opcodes expect a List.
          26 -> iz1.a(this.target as iz1, this.argument as jz1)
          27 -> iz1.a(this.target as iz1, this.argument as i12)
          28 -> iz1.a(this.target as iz1, this.argument as k4)
          else -> iz1.a(this.target as iz1, this.argument as List<*>)
      }
  }
}
