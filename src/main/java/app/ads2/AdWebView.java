/*
 * Shows an ad in a view that hosts BaseAdView's web view container and can add an info icon on
 * top. The constructor sets the timeout source's start time and then starts the timeout request,
 * so timing begins during view setup. addIndustryIcon places the icon in a corner, hides it while
 * a coroutine on the injected dispatcher handles it, and registers it with the OMID session if one
 * exists. destroy cancels the icon job before the base teardown.
 */
package app.ads2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iab.omid.library.chartboost.adsession.AdSession;
import com.iab.omid.library.chartboost.adsession.FriendlyObstructionPurpose;

import hu.selronia.haylou.hello.R;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

import app.adapter.ClickDispatcher;
import app.util2.AppUtils;

public final class AdWebView extends BaseAdView {

   /**
    * Job of the icon coroutine; null before addIndustryIcon runs and after destroy.
    */
   public kotlinx.coroutines.Job job;


   public final InfoIcon layoutConfig;


   public final AdSettings adSession;


   public final AdContainerImpl adLoader;


   public final CoroutineDispatcher dispatcher;


   public final DispatchConfig tracker;

   public AdWebView(Context context, String location, String content, InfoIcon layoutConfig, EventSink eventSink, TimeoutRequest adSession, AdContainerImpl adContainer, CoroutineDispatcher dispatcher, Function1 onEvent) {
      super(context, content, adSession, adContainer, location, eventSink, onEvent, null, new YaFactory(adContainer, context), 128);
      DispatchConfig tracker = new DispatchConfig();
      // Each getClass call throws NullPointerException on a null argument, so a bad argument fails
      // before any field is set.
      location.getClass();
      content.getClass();
      layoutConfig.getClass();
      eventSink.getClass();
      adSession.getClass();
      adContainer.getClass();
      dispatcher.getClass();
      onEvent.getClass();
      this.layoutConfig = layoutConfig;
      this.adSession = adSession;
      this.adLoader = adContainer;
      this.dispatcher = dispatcher;
      this.tracker = tracker;
      this.addView(this.getWebViewContainer());
      // The start time must be set before start() so that elapsed time counts from here.
      adSession.timeoutSource.startTime = System.currentTimeMillis();
      adSession.start();
   }

   /**
    * Multiplies by screen density, for example 24 dp at density 2.0 gives 48.0 before rounding; if
    * the context, resources or metrics are missing, the value is rounded without scaling.
    */
   public final int dpToPx(double value) {
      Context context = this.getContext();
      if(context != null) {
         Resources resources = context.getResources();
         if(resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if(displayMetrics != null) {
               value *= (double)displayMetrics.density;
            }
         }
      }

      return AppUtils.roundToIntClamped(value);
   }

   public final void addIndustryIcon(RelativeLayout layout) {
      InfoIcon layoutConfig = this.layoutConfig;
      IconSpacing size = layoutConfig.size;
      IconSpacing margin = layoutConfig.margin;
      int width = this.dpToPx(size.horizontal);
      int height = this.dpToPx(layoutConfig.size.vertical);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
      // The ordinal picks a corner: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, using
      // RelativeLayout's ALIGN_PARENT_LEFT (9), TOP (10), RIGHT (11) and BOTTOM (12); any other
      // ordinal adds no rule.
      switch(layoutConfig.position.ordinal()) {
      case 0:
         params.addRule(10);
         params.addRule(9);
      default:
         break;
      case 1:
         params.addRule(10);
         params.addRule(11);
         break;
      case 2:
         params.addRule(12);
         params.addRule(9);
         break;
      case 3:
         params.addRule(12);
         params.addRule(11);
      }

      params.setMargins(this.dpToPx(margin.horizontal), this.dpToPx(margin.vertical), this.dpToPx(margin.horizontal), this.dpToPx(margin.vertical));
      Context context = this.getContext();
      ImageView icon = new ImageView(context);
      icon.setImageResource(R.drawable.ic_ad_info);
      icon.setOnClickListener(new ClickDispatcher(this, 14));
      // The icon starts GONE (8), so it takes no space in the layout.
      icon.setVisibility(8);
      kotlinx.coroutines.Job iconJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BitmapLoadCoroutine(this, icon));
      iconJob.invokeOnCompletion(new ResetJobLambda(this));
      this.job = iconJob;
      layout.addView(icon, params);
      TimeoutRequest request = (TimeoutRequest)this.adSession;
      request.getClass();
      OmidVideoTracker omidTracker = request.timeoutSource.omidTracker;
      omidTracker.getClass();
      OmTracker session = omidTracker.session;
      // A friendly obstruction keeps OMID from counting the icon as covering the ad; this is
      // skipped when either session is null.
      if(session != null) {
         AdSession adSession = session.holder.session;
         if(adSession != null) {
            adSession.addFriendlyObstruction(icon, FriendlyObstructionPurpose.OTHER, "Industry Icon");
         }
      }

   }

   @Override
   public final void destroy() {
      // Cancel the icon coroutine before the base view is torn down.
      kotlinx.coroutines.Job currentJob = this.job;
      if(currentJob != null) {
         currentJob.cancel((java.util.concurrent.CancellationException) null);
      }

      this.job = null;
      super.destroy();
   }
}
