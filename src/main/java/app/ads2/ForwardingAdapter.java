/*
 * Passes every ValueTransformer call to a wrapped delegate after a null check on its argument, and
 * returns the delegate's result unchanged. As an AdLoadListener, it turns a load error into an
 * INSTALL_REQUEST_ERROR tracking event sent through the delegate's applyDefaults, and ignores
 * successful loads. The config, body factory and error handler are checked for null and kept as
 * fields.
 */
package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import org.json.JSONObject;

public final class ForwardingAdapter implements AdLoadListener, ValueTransformer {

   public final RequestExecutor config;


   public final DeviceInfoCollector bodyFactory;


   public final ValueTransformer delegate;


   public final AppConfig errorHandler;

   public ForwardingAdapter(RequestExecutor config, DeviceInfoCollector bodyFactory, ValueTransformer delegate, AppConfig errorHandler) {
      config.getClass();
      bodyFactory.getClass();
      delegate.getClass();
      errorHandler.getClass();
      this.config = config;
      this.bodyFactory = bodyFactory;
      this.delegate = delegate;
      this.errorHandler = errorHandler;
   }

   @Override
   public final TrackingEvent applyDefaults(TrackingEvent event) {
      event.getClass();
      return this.delegate.applyDefaults(event);
   }

   @Override
   public final void report(TrackingEvent event) {
      event.getClass();
      this.delegate.report(event);
   }

   @Override
   public final void reportKeyValue(String key, String value) {
      key.getClass();
      value.getClass();
      this.delegate.reportKeyValue(key, value);
   }

   @Override
   public final TrackingEvent applyFinish(TrackingEvent event) {
      event.getClass();
      return this.delegate.applyFinish(event);
   }

   @Override
   public final EventPayload applyImport(EventPayload payload) {
      payload.getClass();
      return this.delegate.applyImport(payload);
   }

   @Override
   public final TrackingEvent applyPackage(TrackingEvent event) {
      event.getClass();
      return this.delegate.applyPackage(event);
   }

   @Override
   public final void onAdError(ViewMessageBuilder controller, CBError error) {
      String message;
      if(error != null) {
         message = error.c;
         if(message != null) {
            this.delegate.applyDefaults(new TrackingEvent(ErrorCode.INSTALL_REQUEST_ERROR, message, 28));
            return;
         }
      }

      message = "Install failure";
      this.delegate.applyDefaults(new TrackingEvent(ErrorCode.INSTALL_REQUEST_ERROR, message, 28));
   }

   @Override
   public final TrackingConfig applyThrow(TrackingConfig trackingConfig) {
      trackingConfig.getClass();
      return this.delegate.applyThrow(trackingConfig);
   }

   /**
    * A successful load sends nothing.
    */
   @Override
   public final void onAdLoaded(ViewMessageBuilder controller, JSONObject response) {}
}
