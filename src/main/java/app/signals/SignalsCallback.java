package app.signals;

/**
 * Reports signal collection as either the collected signals or a failure message.
 */
public interface SignalsCallback {
   void onSignalsCollected(String signals);

   void onSignalsCollectionFailed(String error);
}
