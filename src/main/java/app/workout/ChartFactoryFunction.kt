/*
 * Maps an integer kind to one action on an untyped payload, run lazily when the function object is
 * invoked. Most kinds cast the payload to a chart fragment and wrap its adapter in an
 * IndexedAction with a fixed number. Others build a serial descriptor, return iterators, resolve a
 * held value, register a lifecycle observer, or pass the payload to a constructor or helper.
 * Payload and kind must be paired by the caller, because the cast happens only inside invoke.
 */
package app.workout

import androidx.lifecycle.LifecycleOwner
import app.pulse.PagingLoader as IndexedAction
import app.ads.AdHolder
import app.bloodpressure.BloodPressureChartFragment
import app.bloodpressure.BloodPressureDailyFragment
import app.bloodpressure.BloodPressureMonthlyFragment
import app.bloodpressure.BloodPressureWeeklyFragment
import app.callbacks2.MultiHandler as Errors
import app.formats.MeasureFormatFactory
import app.formats.NumberFormatUtils
import kotlinx.serialization.descriptors.StructureKind.OBJECT as ObjectKind
import app.serial.PulseRecord
import app.values.ValueHolder
import hu.selronia.tibowa.ui.alarm.AlarmFragment
import hu.selronia.tibowa.uimanager.DescriptorFactory
import image.request.RequestObserver
import image.request.RequestOwner
import kotlinx.serialization.descriptors.SerialDescriptor
import org.bidon.sdk.databinders.location.LocationDataSourceImpl
import org.bidon.sdk.utils.di.InstanceType
import org.bidon.sdk.utils.keyvaluestorage.KeyValueStorageImpl
import org.bidon.sdk.utils.visibilitytracker.VisibilityTracker
import ui.bloodoxygen.BloodOxygenDailyChartFragment
import ui.bloodoxygen.BloodOxygenGraphFragment
import ui.bloodoxygen.BloodOxygenListFragment
import ui.bloodoxygen.BloodOxygenMonthlyChartFragment

/**
 * A payload whose type does not match its kind fails with ClassCastException when invoke runs, not
 * when the object is built.
 */
class ChartFactoryFunction(
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : () -> Any? {
    /**
     * Adapter cases read the fragment's adapter field at call time, so they see whichever adapter
     * is current, including null after the fragment's onDestroyView has cleared it.
     */
    override fun invoke(): Any? = when (kind) {
        // Fragment cases pass fixed numbers 14 through 25 in case order: kind 0 gives 14, kind 7
        // gives 17 and kind 19 gives 25.
        0 -> IndexedAction((payload as WorkoutMonthlyChartFragment).adapter, 14)
        1 -> IndexedAction((payload as CalendarStatsFragment).calendarAdapter, 15)
        2 -> IndexedAction((payload as WorkoutCalendarFragment).calendarAdapter, 16)
        3 -> {
            val record = payload as PulseRecord
            // Builds a descriptor named kotlin.Unit of object kind with no element descriptors,
            // passing the record and 29 to the last argument.
            DescriptorFactory.build(
                "kotlin.Unit", ObjectKind, arrayOf<SerialDescriptor>(),
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.lpt5(record, 29)
            )
        }
        // Kinds 4 and 5 return an iterator over the payload, kind 6 returns it unchanged and kind
        // 8 only checks its type.
        4 -> (payload as Array<Any?>).iterator()
        5 -> (payload as Iterable<Any?>).iterator()
        6 -> payload
        7 -> IndexedAction((payload as AlarmFragment).adapter, 17)
        8 -> payload as AdHolder
        9 -> MeasureFormatFactory(payload as NumberFormatUtils)
        // Resolves the holder's value with the holder's own resolver; when the value is null,
        // Errors.fail is called and, if it returns, the result is null.
        10 -> {
            val holder = payload as ValueHolder
            val resolver = holder.resolver
            val value = holder.value
            val result: Any?
            if (value != null) {
                result = resolver.resolve(holder, value)
            } else {
                Errors.fail("Value should be initialized")
                result = null
            }
            result
        }
        11 -> {
            // Attaches a RequestObserver to the owner's lifecycle; the case itself returns Unit.
            val owner: LifecycleOwner = payload as RequestOwner
            owner.lifecycle.addObserver(RequestObserver(owner, 0))
            Unit
        }
        12 -> IndexedAction((payload as BloodOxygenDailyChartFragment).adapter, 18)
        13 -> IndexedAction((payload as BloodOxygenMonthlyChartFragment).adapter, 19)
        14 -> IndexedAction((payload as BloodOxygenListFragment).adapter, 20)
        15 -> IndexedAction((payload as BloodOxygenGraphFragment).adapter, 21)
        16 -> IndexedAction((payload as BloodPressureDailyFragment).adapter, 22)
        17 -> IndexedAction((payload as BloodPressureMonthlyFragment).adapter, 23)
        18 -> IndexedAction((payload as BloodPressureWeeklyFragment).adapter, 24)
        19 -> IndexedAction((payload as BloodPressureChartFragment).adapter, 25)
        // Kinds 20 to 28 pass the payload to the matching constructor or function and return its
        // result.
        20 -> org.bidon.applovin.impl.Com1_2(payload as org.bidon.applovin.impl.com3_2)
        21 -> org.bidon.applovin.impl.com4_2(payload as org.bidon.applovin.impl.com6_2)
        22 -> org.bidon.applovin.impl.com7(payload as org.bidon.applovin.impl.com9_2)
        23 -> org.bidon.moloco.impl.com4_2(payload as org.bidon.moloco.impl.com5_2)
        24 -> org.bidon.moloco.impl.com8_2(payload as org.bidon.moloco.impl.com9_2)
        25 -> org.bidon.moloco.impl.lpt2(payload as org.bidon.moloco.impl.lpt3)
        26 -> LocationDataSourceImpl.throws_(payload as LocationDataSourceImpl)
        27 -> InstanceType.Singleton.throws_(payload as InstanceType.Singleton<*>)
        28 -> KeyValueStorageImpl.throws_(payload as KeyValueStorageImpl)
        else -> VisibilityTracker.default_(payload as VisibilityTracker)
    }
}
