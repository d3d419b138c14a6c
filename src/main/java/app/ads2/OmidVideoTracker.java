/*
 * Forwards ad playback events to the Open Measurement SDK. startAndLoadSession must run first: it
 * releases any earlier OmTracker, builds an AdSession for an HTML or native creative, and wraps it
 * with its AdEvents and MediaEvents in an OmSessionHolder. It then stores a new OmTracker in
 * session, starts the session and signals loaded. Each notify method reads that shared session
 * field and sends its signal through the MediaEvents returned by tracker.mediaEventsFor, which
 * receives a text description of the signal. With no tracker a notify method only logs a debug
 * line; SDK exceptions are caught and logged, and in the notify methods only a null state or
 * progress argument throws.
 */
package app.ads2;

import com.iab.omid.library.chartboost.Omid;
import com.iab.omid.library.chartboost.adsession.AdEvents;
import com.iab.omid.library.chartboost.adsession.AdSession;
import com.iab.omid.library.chartboost.adsession.AdSessionConfiguration;
import com.iab.omid.library.chartboost.adsession.AdSessionContext;
import com.iab.omid.library.chartboost.adsession.Partner;
import com.iab.omid.library.chartboost.adsession.media.MediaEvents;
import com.iab.omid.library.chartboost.adsession.media.PlayerState;
import com.iab.omid.library.chartboost.adsession.media.Position;
import com.iab.omid.library.chartboost.adsession.media.VastProperties;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class OmidVideoTracker {

  public final ServiceBundle services;
  public final ModelObject model;
  public PreDrawAttachment trackerHolder;
  /**
   * Current tracker; null until startAndLoadSession builds one, and cleared again at the start of
   * every such call.
   */
  public OmTracker session;

  public OmidVideoTracker(ServiceBundle services,
      ModelObject model) {
    super();
    this.services = services;
    this.model = model;
  }

  public final void notifyVideoStarted(
      float duration,
      float volume) {
    // unit only records whether a tracker was present; null leads to the missing-tracker debug
    // line at the end, a pattern every method here repeats.
    Unit unit;
    OmTracker tracker = session;
    if (tracker != null) {
      // Quartile flags are cleared before the start signal, even if that signal then fails, so
      // quartiles can be sent again on the same tracker.
      tracker.firstQuartileSent = false;
      tracker.midpointSent = false;
      tracker.thirdQuartileSent = false;
      try {
        MediaEvents events =
            tracker.mediaEventsFor(
               "signalMediaStart duration: "
                   + duration
                   + " and volume "
                   + volume);
        // A null from mediaEventsFor skips the signal without logging.
        if (events != null) {
          events.start(duration, volume);
        }
      } catch (
          Exception exception) {
        AdLog.log(LogLevel2.ERROR, "Error", exception);
      }
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      AdLog.debug("onImpressionNotifyVideoStarted missing om tracker", null);
    }
  }

  public final void notifyStateChanged(
      PlayerState state) {
    Unit unit;
    // A null state throws before the tracker is checked and outside the try, so it reaches the
    // caller.
    if (state == null) {
      throw new NullPointerException("state");
    }

    OmTracker tracker = session;
    if (tracker != null) {
      try {
        MediaEvents events =
            tracker.mediaEventsFor(
                "signalMediaStateChange state: "
                    + state.name());
        if (events != null) {
          events.playerStateChange(state);
        }
      } catch (
          Exception exception) {
        AdLog.log(LogLevel2.ERROR, "Error", exception);
      }
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      AdLog.debug("onImpressionNotifyStateChanged missing om tracker", null);
    }
  }

  /**
   * A null progress throws before the tracker check, as in notifyStateChanged.
   */
  public final void notifyVideoProgress(
      SlotPosition progress) {
    Unit unit;
    if (progress == null) {
      throw new NullPointerException("progress");
    }

    OmTracker tracker = session;
    if (tracker != null) {
      // Branching relies on SlotPosition's declaration order: ordinal 0 is the first quartile, 1
      // the midpoint, 2 the third quartile; any other ordinal sends nothing.
      int ordinal = progress.ordinal();
      switch (ordinal) {
        case 0:
          try {
            // Each quartile goes out at most once per tracker until notifyVideoStarted clears its
            // flag; a repeated ordinal-0 event is ignored.
            if (!tracker.firstQuartileSent) {
              AdLog.debug("Signal media first quartile", null);
              MediaEvents events =
                  tracker.mediaEventsFor(
                      "signalMediaFirstQuartile");
              if (events != null) {
                events.firstQuartile();
              }
              // Set only after the call returns, so a throwing firstQuartile leaves the flag false
              // and a later event retries; a null events still counts as sent.
              tracker.firstQuartileSent = true;
            }
          } catch (
              Exception exception) {
            AdLog.log(LogLevel2.ERROR, "Error", exception);
          }
          break;
        default:
          // Example: a progress with ordinal 1 misses case 0, falls to this inner switch and sends
          // midpoint once.
          switch (ordinal) {
            case 1:
              try {
                if (!tracker.midpointSent) {
                  AdLog.debug("Signal media midpoint", null);
                  MediaEvents events =
                      tracker.mediaEventsFor(
                          "signalMediaMidpoint");
                  if (events != null) {
                    events.midpoint();
                  }
                  tracker.midpointSent = true;
                }
              } catch (
                  Exception exception) {
                AdLog.log(LogLevel2.ERROR, "Error", exception);
              }
              break;
            case 2:
              try {
                if (!tracker.thirdQuartileSent) {
                  AdLog.debug("Signal media third quartile", null);
                  MediaEvents events =
                      tracker.mediaEventsFor(
                          "signalMediaThirdQuartile");
                  if (events != null) {
                    events.thirdQuartile();
                  }
                  tracker.thirdQuartileSent = true;
                }
              } catch (
                  Exception exception) {
                AdLog.log(LogLevel2.ERROR, "Error", exception);
              }
              break;
          }
      }
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      AdLog.debug("onImpressionNotifyVideoProgress missing om tracker", null);
    }
  }

  public final void notifyVideoComplete() {
    Unit unit;
    OmTracker tracker = session;
    if (tracker != null) {
      // Unlike the quartiles, complete is not guarded by completeSent, so every call signals
      // again; notifyVideoStarted does not reset completeSent.
      try {
        MediaEvents events =
            tracker.mediaEventsFor("signalMediaComplete");
        if (events != null) {
          events.complete();
        }
        tracker.completeSent = true;
      } catch (
          Exception exception) {
        AdLog.log(LogLevel2.ERROR, "Error", exception);
      }
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      AdLog.debug("onImpressionNotifyVideoComplete missing om tracker", null);
    }
  }

  public final void notifyVideoResumed() {
    Unit unit;
    OmTracker tracker = session;
    if (tracker != null) {
      try {
        MediaEvents events =
            tracker.mediaEventsFor("signalMediaResume");
        if (events != null) {
          events.resume();
        }
      } catch (
          Exception exception) {
        AdLog.log(LogLevel2.ERROR, "Error", exception);
      }
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      AdLog.debug("onImpressionNotifyVideoResumed missing om tracker", null);
    }
  }

  public final void notifyVideoBuffer(boolean isBuffering) {
    Unit unit;
    OmTracker tracker = session;
    if (tracker != null) {
      // true signals buffer start, false buffer finish.
      if (isBuffering) {
        try {
          MediaEvents events =
              tracker.mediaEventsFor(
                  "signalMediaBufferStart");
          if (events != null) {
            events.bufferStart();
          }
        } catch (
            Exception exception) {
          AdLog.log(LogLevel2.ERROR, "Error", exception);
        }
      } else {
        // Finish is sent whether or not a start was sent earlier.
        try {
          MediaEvents eventsDone =
              tracker.mediaEventsFor(
                  "signalMediaBufferFinish");
          if (eventsDone != null) {
            eventsDone.bufferFinish();
          }
        } catch (
            Exception exception2) {
          AdLog.log(LogLevel2.ERROR, "Error", exception2);
        }
      }
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      AdLog.debug("onImpressionNotifyVideoBuffer missing om tracker", null);
    }
  }

  public final void notifyVideoPaused() {
    Unit unit;
    OmTracker tracker = session;
    if (tracker != null) {
      try {
        // Pause carries no payload and, like resume, has no guard, so each call sends a signal.
        MediaEvents events =
            tracker.mediaEventsFor("signalMediaPause");
        if (events != null) {
          events.pause();
        }
      } catch (
          Exception exception) {
        AdLog.log(LogLevel2.ERROR, "Error", exception);
      }
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      AdLog.debug("onImpressionNotifyVideoPaused missing om tracker", null);
    }
  }

  public final void notifyVolumeChanged(
      float volume) {
    Unit unit;
    OmTracker tracker = session;
    if (tracker != null) {
      // The volume goes to the SDK unchanged and also appears in the description string.
      try {
        MediaEvents events =
            tracker.mediaEventsFor(
                "signalMediaVolumeChange volume: "
                    + volume);
        if (events != null) {
          events.volumeChange(volume);
        }
      } catch (
          Exception exception) {
        AdLog.log(LogLevel2.ERROR, "Error", exception);
      }
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      AdLog.debug("onImpressionNotifyVolumeChanged missing om tracker", null);
    }
  }

  public final void startAndLoadSession(
      CreativeType creativeType,
      AdWebView adView,
      Integer skipOffset,
      List verificationScriptResources) {
    ServiceBundle services =
        this.services;
    // Initialization is requested on the bundle before its partner, reference data or config are
    // read.
    services.ensureInitialized();
    AtomicReference configRef = services.configRef;
    // The old tracker is released and the field cleared before building, so a failed build leaves
    // session null rather than a released tracker.
    OmTracker tracker = session;
    if (tracker != null) {
      tracker.release();
    }
    session = null;
    Partner partner = ServiceBundle.getPartner();
    String customReferenceData = services.getCustomReferenceData();
    // Verification is off when the config or its cylaLix section is missing.
    SdkConfig config3 = (SdkConfig) configRef.get();
    CylaLixModel cylaLix;
    boolean verificationEnabled;
    if (config3 != null && (cylaLix = config3.cylaLix) != null) {
      verificationEnabled = cylaLix.getVerificationEnabled();
    } else {
      verificationEnabled = false;
    }
    // The config is read again; a missing config, section or list yields an empty list.
    SdkConfig config4 = (SdkConfig) configRef.get();
    CylaLixModel cylaLix2;
    List verificationList;
    if (config4 == null
        || (cylaLix2 = config4.cylaLix) == null
        || (verificationList = cylaLix2.getVerificationList()) == null) {
      verificationList = EmptyList.INSTANCE;
    }
    // These getClass calls throw NullPointerException for a null model or creativeType outside the
    // try, so they reach the caller.
    model.getClass();
    creativeType.getClass();
    verificationList.getClass();
    OmSessionHolder holder = null;
    try {
      AdSessionConfiguration configuration =
          ModelObject.buildConfiguration(creativeType);
      AdSessionContext adSessionContext =
          null;
      // HTML creatives get an HTML context over the ad view; any other type gets a native context
      // whose resource list comes from buildOwnerContext combining the caller's resources, the
      // config list and the verification flag.
      if (creativeType == CreativeType.HTML) {
        try {
          adSessionContext =
              AdSessionContext.createHtmlAdSessionContext(
                  partner,
                  adView,
                  null,
                  null);
        } catch (
            IllegalArgumentException exception) {
          AdLog.log(LogLevel2.DEBUG, "buildHtmlContext error", exception);
        }
      } else {
        try {
          adSessionContext =
              AdSessionContext.createNativeAdSessionContext(
                  partner,
                  customReferenceData,
                  ModelObject.buildOwnerContext(
                      verificationScriptResources,
                      verificationList,
                      verificationEnabled),
                  null,
                  null);
        } catch (
            IllegalArgumentException exception2) {
          AdLog.log(
              LogLevel2.DEBUG,
              "buildNativeContext error",
              exception2);
        }
      }
      AdSession adSession =
          AdSession.createAdSession(
              configuration, adSessionContext);
      adSession.registerAdView(adView);
      AdEvents events =
          AdEvents.createAdEvents(adSession);
      // HTML sessions store null mediaEvents in the holder.
      MediaEvents mediaEvents =
          CreativeType.HTML == creativeType
              ? null
              : MediaEvents.createMediaEvents(adSession);
      // The holder gathers session, ad events and media events so the tracker owns all three.
      holder = new OmSessionHolder();
      holder.session = adSession;
      holder.adEvents = events;
      holder.mediaEvents = mediaEvents;
    } catch (
        Exception exception3) {
      AdLog.log(
          LogLevel2.ERROR,
          "CYLALIX create session exception",
          exception3);
    }
    // A tracker exists only if the whole build succeeded; the OM enabled flag is captured once,
    // here.
    if (holder != null) {
      boolean enabled = services.isOmEnabled();
      session =
          new OmTracker(holder, enabled);
    }
    OmTracker tracker2 = this.session;
    Unit unit;
    if (tracker2 != null) {
      OmSessionHolder sessionHolder = tracker2.holder;
      boolean omEnabled = tracker2.enabled;
      unit = Unit.INSTANCE;
      // With OM disabled by config, neither start nor loaded is sent; each is logged as an error.
      if (!omEnabled) {
        AdLog.error(
            "CYLALIX start session OM is disabled by the cb config!", null);
      } else {
        try {
          Unit unit2;
          // A holder with no session logs a debug line instead of starting.
          AdSession adSession2 = sessionHolder.session;
          if (adSession2 != null) {
            adSession2.start();
            AdLog.debug(
                "Omid session started successfully! Version: " + Omid.getVersion(),
                null);
            unit2 = unit;
          } else {
            unit2 = null;
          }
          if (unit2 == null) {
            AdLog.debug("Omid start session is null!", null);
          }
        } catch (
            Exception exception4) {
          AdLog.log(LogLevel2.ERROR, "Error", exception4);
        }
      }
      if (!omEnabled) {
        AdLog.error(
            "CYLALIX signal load OM is disabled by the cb config!", null);
      } else {
        try {
          Unit unit3;
          // Loaded is signalled after the start attempt, whatever its outcome.
          AdEvents adEvents = sessionHolder.adEvents;
          if (adEvents != null) {
            // Example: skipOffset 5 sends loaded with skippable standalone VAST properties at
            // offset 5.0; null, 0 or a negative value sends plain loaded().
            boolean isSkippable = skipOffset != null && skipOffset > 0;
            if (isSkippable) {
              adEvents.loaded(
                  VastProperties.createVastPropertiesForSkippableMedia(
                      skipOffset != null ? skipOffset : 0.0f,
                      true,
                      Position.STANDALONE));
            } else {
              adEvents.loaded();
            }
            AdLog.debug(
                "Signal om ad event loaded!",
                null);
            unit3 = unit;
          } else {
            unit3 = null;
          }
          if (unit3 == null) {
            AdLog.debug("Omid load event is null!", null);
          }
        } catch (
            Exception exception5) {
          AdLog.log(LogLevel2.ERROR, "Error", exception5);
        }
      }
    } else {
      unit = null;
    }
    // Reached when no tracker was built, as after a session creation exception.
    if (unit == null) {
      AdLog.debug("startAndLoadSession missing tracker", null);
    }
  }
}
