/*
 * Callback that receives a timestamp together with a FlagRecord from the mediautil package.
 */
package media.container;

import mediautil.FlagRecord;

public interface EventListener {

   void onUpdate(long timestamp, FlagRecord data);
}
