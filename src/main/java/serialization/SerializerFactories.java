/*
 * Holds four shared serializer factory instances, each wrapping a differently numbered helper in
 * one of two implementations.
 */
package serialization;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.lpt3;

import factories.SerializerFactory;
import factories.SleepRecord;
import factories.ChartFragment;
import factories.FactoryMode;

// Each field picks its implementation from FactoryMode.primary.
public abstract class SerializerFactories {

  /**
   * Built once during class initialization, so FactoryMode.primary is read when the class loads
   * and later changes to it have no effect here.
   */
  public static final SerializerFactory primitiveSerializer = FactoryMode.primary ?
          new ChartFragment(new lpt3(28)) :
          new io.sentry.config.com4_2(new lpt3(28));

  public static final SerializerFactory nullableSerializer = FactoryMode.primary ?
          new ChartFragment(new lpt3(29)) :
          new io.sentry.config.com4_2(new lpt3(29));

  /**
   * Both branch types must be assignable to SleepRecord as well as SerializerFactory, since the
   * same two classes fill fields of either type.
   */
  public static final SleepRecord listSerializer = FactoryMode.primary ?
          new ChartFragment(new com.moloco.sdk.publisher.com2_2(10)) :
          new io.sentry.config.com4_2(new com.moloco.sdk.publisher.com2_2(10));

  public static final SleepRecord mapSerializer = FactoryMode.primary ?
          new ChartFragment(new com.moloco.sdk.publisher.com2_2(11)) :
          new io.sentry.config.com4_2(new com.moloco.sdk.publisher.com2_2(11));
}
