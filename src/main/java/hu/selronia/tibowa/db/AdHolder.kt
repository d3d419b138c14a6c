/*
 * Runs one of many small bodies behind a single Function1 entry point, chosen by the integer
 * variant fixed at construction. Variants 0 to 5 read the hh_notification tables through an
 * androidx SQLiteConnection, mapping each row by column position into FormatterFactory, RuleEntry
 * or NotificationCorrectionEntity objects, or into a count or an existence flag. Variants 6 and 11
 * to 20 attach Ktor client interceptors and plugin hooks built from each plugin's configuration
 * object, and 7 to 10 do nothing. Variant 21 renders a KTypeProjection as text, 22 to 28 are
 * iterator, type-test and constant bodies, and any other value registers JSON element names in an
 * ElementRegistry. The only state is variant, so an instance can be invoked any number of times,
 * but every call must pass the argument type that its branch casts to.
 */
package hu.selronia.tibowa.db

import charsets.Charsets2
import deferred.DeferredElement
import serial.ElementRegistry
import app.callbacks2.MultiHandler
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.b1_2
import io.ktor.client.plugins.d1_2
import io.ktor.client.plugins.p0_2
import io.ktor.client.plugins.r0_2
import io.ktor.client.plugins.x0_2
import java.nio.charset.Charset
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineDispatcher
import androidx.sqlite.SQLiteConnection
import app.dispatch2.LazyValueSupplier
import utils.AppUtilsAlias

// Holds several unrelated lambda bodies; variant selects the one that runs.
class AdHolder(@JvmField val variant: Int) : Function1<Any?, Any?> {

    /**
     * The receiver argument is ignored; only variant is kept, so two instances built with the same
     * variant behave identically whatever receiver they were given.
     */
    constructor(receiver: Any?, variant: Int) : this(variant)

    /**
     * Each branch casts p0 with a plain as-cast, so passing the wrong argument type for the chosen
     * variant throws ClassCastException before any work is done; the result is a List, Int,
     * Boolean, String, Iterator, dispatcher, null or Unit depending on the branch.
     */
    override fun invoke(p0: Any?): Any? {
        // Branches are selected by exact value; any variant outside 0 to 28, including negative
        // numbers, falls through to the else branch and is treated as a JSON registry setup.
        return when (variant) {
            0 -> {
                val p0 = p0 as SQLiteConnection
                // Every getLong and getText call below reads by column index, so these indices
                // depend on the order of the SELECT list; inserting or reordering a column here
                // without shifting every index would silently read the wrong fields.
                val tmp = p0.query("SELECT `hh_notification_group`.`id` AS `id`, `hh_notification_group`.`name` AS `name`, `hh_notification_group`.`monitoring` AS `monitoring`, `hh_notification_group`.`alert` AS `alert`, `hh_notification_group`.`text_app_name` AS `text_app_name`, `hh_notification_group`.`text_name` AS `text_name`, `hh_notification_group`.`text_title` AS `text_title`, `hh_notification_group`.`text_content` AS `text_content`, `hh_notification_group`.`text_big_content` AS `text_big_content`, `hh_notification_group`.`text_content_size` AS `text_content_size`, `hh_notification_group`.`display_time` AS `display_time`, `hh_notification_group`.`vibration_times` AS `vibration_times`, `hh_notification_group`.`immediate` AS `immediate`, `hh_notification_group`.`connecting` AS `connecting`, `hh_notification_group`.`reminder` AS `reminder`, `hh_notification_group`.`ongoing` AS `ongoing`, `hh_notification_group`.`screen_off` AS `screen_off`, `hh_notification_group`.`repeat` AS `repeat`, `hh_notification_group`.`wakelock` AS `wakelock`, `hh_notification_group`.`group_display` AS `group_display`, `hh_notification_group`.`group_order` AS `group_order`, `hh_notification_group`.`remove_device` AS `remove_device`, `hh_notification_group`.`remove_watch` AS `remove_watch`, `hh_notification_group`.`filter` AS `filter`, `hh_notification_group`.`filter_title` AS `filter_title`, `hh_notification_group`.`filter_content` AS `filter_content`, `hh_notification_group`.`filter_regex` AS `filter_regex`, `hh_notification_group`.`filter_contains_text` AS `filter_contains_text`, `hh_notification_group`.`filter_not_contains_text` AS `filter_not_contains_text`, `hh_notification_group`.`correction` AS `correction`, `hh_notification_group`.`correction_title` AS `correction_title`, `hh_notification_group`.`correction_content` AS `correction_content`, `hh_notification_group`.`correction_regex` AS `correction_regex`, `hh_notification_group`.`_order` AS `_order` FROM hh_notification_group ORDER BY `_order` ASC")
                // Rows are appended in cursor order, which the ORDER BY on _order makes ascending
                // by that column; an empty table yields an empty list, not null.
                val _tmpResultList = mutableListOf<FormatterFactory>()
                try {
                    // step advances to the next row and returns false once the rows are used up,
                    // so the loop body runs exactly once per row.
                    while (tmp.step()) {
                        val _item: FormatterFactory
                        val _tmpId: Long
                        _tmpId = tmp.getLong(0)
                        // Nullable text columns are tested with isNull before reading, so an SQL
                        // NULL becomes a Kotlin null rather than being read as text.
                        val _tmpName: String?
                        if (tmp.isNull(1)) {
                            _tmpName = null
                        } else {
                            _tmpName = tmp.getText(1)
                        }
                        val _tmpMonitoring: Boolean
                        // Boolean columns are stored as integers: any nonzero value becomes true
                        // and only 0 becomes false, for example 1 and 5 both read as true. The
                        // Long is narrowed with toInt first, which keeps only the low 32 bits, so
                        // a stored 4294967296 reads as 0 and therefore false.
                        _tmpMonitoring = (tmp.getLong(2).toInt() != 0)
                        val _tmpAlert: String?
                        if (tmp.isNull(3)) {
                            _tmpAlert = null
                        } else {
                            _tmpAlert = tmp.getText(3)
                        }
                        val _tmpTextAppName: Boolean
                        _tmpTextAppName = (tmp.getLong(4).toInt() != 0)
                        val _tmpTextName: Boolean
                        _tmpTextName = (tmp.getLong(5).toInt() != 0)
                        val _tmpTextTitle: Boolean
                        _tmpTextTitle = (tmp.getLong(6).toInt() != 0)
                        val _tmpTextContent: Boolean
                        _tmpTextContent = (tmp.getLong(7).toInt() != 0)
                        val _tmpTextBigContent: Boolean
                        _tmpTextBigContent = (tmp.getLong(8).toInt() != 0)
                        val _tmpTextContentSize: Int
                        // Integer settings are narrowed the same way, so a stored value above
                        // Int.MAX_VALUE wraps to a different Int instead of failing.
                        _tmpTextContentSize = tmp.getLong(9).toInt()
                        val _tmpDisplayTime: Int
                        _tmpDisplayTime = tmp.getLong(10).toInt()
                        val _tmpVibrationTimes: Int
                        _tmpVibrationTimes = tmp.getLong(11).toInt()
                        val _tmpImmediate: Boolean
                        _tmpImmediate = (tmp.getLong(12).toInt() != 0)
                        val _tmpConnecting: Boolean
                        _tmpConnecting = (tmp.getLong(13).toInt() != 0)
                        val _tmpReminder: Boolean
                        _tmpReminder = (tmp.getLong(14).toInt() != 0)
                        val _tmpOngoing: Boolean
                        _tmpOngoing = (tmp.getLong(15).toInt() != 0)
                        val _tmpScreenOff: Boolean
                        _tmpScreenOff = (tmp.getLong(16).toInt() != 0)
                        val _tmpRepeat: Int
                        _tmpRepeat = tmp.getLong(17).toInt()
                        val _tmpWakelock: Boolean
                        _tmpWakelock = (tmp.getLong(18).toInt() != 0)
                        val _tmpGroupDisplay: String?
                        if (tmp.isNull(19)) {
                            _tmpGroupDisplay = null
                        } else {
                            _tmpGroupDisplay = tmp.getText(19)
                        }
                        val _tmpGroupOrder: String?
                        if (tmp.isNull(20)) {
                            _tmpGroupOrder = null
                        } else {
                            _tmpGroupOrder = tmp.getText(20)
                        }
                        val _tmpRemoveDevice: Boolean
                        _tmpRemoveDevice = (tmp.getLong(21).toInt() != 0)
                        val _tmpRemoveWatch: Boolean
                        _tmpRemoveWatch = (tmp.getLong(22).toInt() != 0)
                        val _tmpFilter: Boolean
                        _tmpFilter = (tmp.getLong(23).toInt() != 0)
                        val _tmpFilterTitle: Boolean
                        _tmpFilterTitle = (tmp.getLong(24).toInt() != 0)
                        val _tmpFilterContent: Boolean
                        _tmpFilterContent = (tmp.getLong(25).toInt() != 0)
                        val _tmpFilterRegex: Boolean
                        _tmpFilterRegex = (tmp.getLong(26).toInt() != 0)
                        val _tmpFilterContainsText: String?
                        if (tmp.isNull(27)) {
                            _tmpFilterContainsText = null
                        } else {
                            _tmpFilterContainsText = tmp.getText(27)
                        }
                        val _tmpFilterNotContainsText: String?
                        if (tmp.isNull(28)) {
                            _tmpFilterNotContainsText = null
                        } else {
                            _tmpFilterNotContainsText = tmp.getText(28)
                        }
                        val _tmpCorrection: Boolean
                        _tmpCorrection = (tmp.getLong(29).toInt() != 0)
                        val _tmpCorrectionTitle: Boolean
                        _tmpCorrectionTitle = (tmp.getLong(30).toInt() != 0)
                        val _tmpCorrectionContent: Boolean
                        _tmpCorrectionContent = (tmp.getLong(31).toInt() != 0)
                        val _tmpCorrectionRegex: Boolean
                        _tmpCorrectionRegex = (tmp.getLong(32).toInt() != 0)
                        val _tmpOrder: Int
                        _tmpOrder = tmp.getLong(33).toInt()
                        // Arguments are passed positionally in SELECT-list order;
                        // FormatterFactory's parameter order must stay in step with this call,
                        // because many neighbouring parameters share the Boolean type and a swap
                        // would still compile.
                        _item =
                            FormatterFactory(_tmpId,_tmpName,_tmpMonitoring,_tmpAlert,_tmpTextAppName,_tmpTextName,_tmpTextTitle,_tmpTextContent,_tmpTextBigContent,_tmpTextContentSize,_tmpDisplayTime,_tmpVibrationTimes,_tmpImmediate,_tmpConnecting,_tmpReminder,_tmpOngoing,_tmpScreenOff,_tmpRepeat,_tmpWakelock,_tmpGroupDisplay,_tmpGroupOrder,_tmpRemoveDevice,_tmpRemoveWatch,_tmpFilter,_tmpFilterTitle,_tmpFilterContent,_tmpFilterRegex,_tmpFilterContainsText,_tmpFilterNotContainsText,_tmpCorrection,_tmpCorrectionTitle,_tmpCorrectionContent,_tmpCorrectionRegex,_tmpOrder)
                        _tmpResultList.add(_item)
                    }
                } finally {
                    // The finally block closes the statement whether the loop completes or a read
                    // or constructor throws, so a failing row does not leave the statement open.
                    tmp.close()
                }
                // The list is returned only after close has run, and it holds only fully built
                // items.
                return _tmpResultList
            }

            1 -> {
                val p0 = p0 as SQLiteConnection
                // Rows are sorted by package_name, not by _order, even though _order is selected;
                // rows with a NULL package_name sort first under SQLite's ascending order.
                val tmp = p0.query("SELECT `hh_notification`.`id` AS `id`, `hh_notification`.`group_id` AS `group_id`, `hh_notification`.`package_name` AS `package_name`, `hh_notification`.`_order` AS `_order` FROM hh_notification ORDER BY `package_name` ASC ")
                val _tmpResultList = mutableListOf<RuleEntry>()
                try {
                    while (tmp.step()) {
                        val _item: RuleEntry
                        val _tmpId: Long
                        _tmpId = tmp.getLong(0)
                        val _tmpGroupId: Long
                        _tmpGroupId = tmp.getLong(1)
                        val _tmpPackageName: String?
                        if (tmp.isNull(2)) {
                            _tmpPackageName = null
                        } else {
                            _tmpPackageName = tmp.getText(2)
                        }
                        // RuleEntry is built from the first three columns only, and the order
                        // field is assigned afterwards from column 3, so order must stay a
                        // settable property of RuleEntry.
                        _item = RuleEntry(_tmpId,_tmpGroupId,_tmpPackageName)
                        _item.order = tmp.getLong(3).toInt()
                        _tmpResultList.add(_item)
                    }
                } finally {
                    tmp.close()
                }
                return _tmpResultList
            }

            2 -> {
                val p0 = p0 as SQLiteConnection
                // This query has no ORDER BY, so callers cannot rely on any particular order of
                // the corrections in the returned list.
                val tmp = p0.query("SELECT `hh_notification_correction`.`id` AS `id`, `hh_notification_correction`.`group_id` AS `group_id`, `hh_notification_correction`.`find` AS `find`, `hh_notification_correction`.`replace` AS `replace` FROM hh_notification_correction")
                val _tmpResultList = mutableListOf<NotificationCorrectionEntity>()
                try {
                    while (tmp.step()) {
                        val _item: NotificationCorrectionEntity
                        val _tmpId: Long
                        _tmpId = tmp.getLong(0)
                        val _tmpGroupId: Long
                        _tmpGroupId = tmp.getLong(1)
                        val _tmpFind: String?
                        if (tmp.isNull(2)) {
                            _tmpFind = null
                        } else {
                            _tmpFind = tmp.getText(2)
                        }
                        val _tmpReplace: String?
                        if (tmp.isNull(3)) {
                            _tmpReplace = null
                        } else {
                            _tmpReplace = tmp.getText(3)
                        }
                        // The constructor takes find and replace first and the two ids last, the
                        // reverse of the column order, so the arguments are deliberately not in
                        // index order.
                        _item = NotificationCorrectionEntity(_tmpFind,_tmpReplace,_tmpId,_tmpGroupId)
                        _tmpResultList.add(_item)
                    }
                } finally {
                    tmp.close()
                }
                return _tmpResultList
            }

            3 -> {
                val p0 = p0 as SQLiteConnection
                // COUNT over a table always produces one row, so the step check below is a guard
                // rather than an expected path.
                val tmp = p0.query("SELECT COUNT(0) FROM hh_notification")
                try {
                    val _result: Int
                    // When a row is present its single column is the count, narrowed to Int; with
                    // 0 rows in hh_notification the query still returns one row holding 0.
                    if (tmp.step()) {
                        val _tmp: Int
                        _tmp = tmp.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        // Reached only if the statement produced no row; the count then defaults
                        // to 0.
                        _result = 0
                    }
                    // The return inside try still runs the finally block, so the statement is
                    // closed before the value reaches the caller.
                    return _result
                } finally {
                    tmp.close()
                }
            }

            4 -> {
                val p0 = p0 as SQLiteConnection
                // Runs the same query and the same column-to-field mapping as variant 0, so both
                // branches must be changed together to keep their results identical.
                val tmp = p0.query("SELECT `hh_notification_group`.`id` AS `id`, `hh_notification_group`.`name` AS `name`, `hh_notification_group`.`monitoring` AS `monitoring`, `hh_notification_group`.`alert` AS `alert`, `hh_notification_group`.`text_app_name` AS `text_app_name`, `hh_notification_group`.`text_name` AS `text_name`, `hh_notification_group`.`text_title` AS `text_title`, `hh_notification_group`.`text_content` AS `text_content`, `hh_notification_group`.`text_big_content` AS `text_big_content`, `hh_notification_group`.`text_content_size` AS `text_content_size`, `hh_notification_group`.`display_time` AS `display_time`, `hh_notification_group`.`vibration_times` AS `vibration_times`, `hh_notification_group`.`immediate` AS `immediate`, `hh_notification_group`.`connecting` AS `connecting`, `hh_notification_group`.`reminder` AS `reminder`, `hh_notification_group`.`ongoing` AS `ongoing`, `hh_notification_group`.`screen_off` AS `screen_off`, `hh_notification_group`.`repeat` AS `repeat`, `hh_notification_group`.`wakelock` AS `wakelock`, `hh_notification_group`.`group_display` AS `group_display`, `hh_notification_group`.`group_order` AS `group_order`, `hh_notification_group`.`remove_device` AS `remove_device`, `hh_notification_group`.`remove_watch` AS `remove_watch`, `hh_notification_group`.`filter` AS `filter`, `hh_notification_group`.`filter_title` AS `filter_title`, `hh_notification_group`.`filter_content` AS `filter_content`, `hh_notification_group`.`filter_regex` AS `filter_regex`, `hh_notification_group`.`filter_contains_text` AS `filter_contains_text`, `hh_notification_group`.`filter_not_contains_text` AS `filter_not_contains_text`, `hh_notification_group`.`correction` AS `correction`, `hh_notification_group`.`correction_title` AS `correction_title`, `hh_notification_group`.`correction_content` AS `correction_content`, `hh_notification_group`.`correction_regex` AS `correction_regex`, `hh_notification_group`.`_order` AS `_order` FROM hh_notification_group ORDER BY `_order` ASC")
                val _tmpResultList = mutableListOf<FormatterFactory>()
                try {
                    while (tmp.step()) {
                        val _item: FormatterFactory
                        val _tmpId: Long
                        _tmpId = tmp.getLong(0)
                        val _tmpName: String?
                        if (tmp.isNull(1)) {
                            _tmpName = null
                        } else {
                            _tmpName = tmp.getText(1)
                        }
                        val _tmpMonitoring: Boolean
                        _tmpMonitoring = (tmp.getLong(2).toInt() != 0)
                        val _tmpAlert: String?
                        if (tmp.isNull(3)) {
                            _tmpAlert = null
                        } else {
                            _tmpAlert = tmp.getText(3)
                        }
                        val _tmpTextAppName: Boolean
                        _tmpTextAppName = (tmp.getLong(4).toInt() != 0)
                        val _tmpTextName: Boolean
                        _tmpTextName = (tmp.getLong(5).toInt() != 0)
                        val _tmpTextTitle: Boolean
                        _tmpTextTitle = (tmp.getLong(6).toInt() != 0)
                        val _tmpTextContent: Boolean
                        _tmpTextContent = (tmp.getLong(7).toInt() != 0)
                        val _tmpTextBigContent: Boolean
                        _tmpTextBigContent = (tmp.getLong(8).toInt() != 0)
                        val _tmpTextContentSize: Int
                        _tmpTextContentSize = tmp.getLong(9).toInt()
                        val _tmpDisplayTime: Int
                        _tmpDisplayTime = tmp.getLong(10).toInt()
                        val _tmpVibrationTimes: Int
                        _tmpVibrationTimes = tmp.getLong(11).toInt()
                        val _tmpImmediate: Boolean
                        _tmpImmediate = (tmp.getLong(12).toInt() != 0)
                        val _tmpConnecting: Boolean
                        _tmpConnecting = (tmp.getLong(13).toInt() != 0)
                        val _tmpReminder: Boolean
                        _tmpReminder = (tmp.getLong(14).toInt() != 0)
                        val _tmpOngoing: Boolean
                        _tmpOngoing = (tmp.getLong(15).toInt() != 0)
                        val _tmpScreenOff: Boolean
                        _tmpScreenOff = (tmp.getLong(16).toInt() != 0)
                        val _tmpRepeat: Int
                        _tmpRepeat = tmp.getLong(17).toInt()
                        val _tmpWakelock: Boolean
                        _tmpWakelock = (tmp.getLong(18).toInt() != 0)
                        val _tmpGroupDisplay: String?
                        if (tmp.isNull(19)) {
                            _tmpGroupDisplay = null
                        } else {
                            _tmpGroupDisplay = tmp.getText(19)
                        }
                        val _tmpGroupOrder: String?
                        if (tmp.isNull(20)) {
                            _tmpGroupOrder = null
                        } else {
                            _tmpGroupOrder = tmp.getText(20)
                        }
                        val _tmpRemoveDevice: Boolean
                        _tmpRemoveDevice = (tmp.getLong(21).toInt() != 0)
                        val _tmpRemoveWatch: Boolean
                        _tmpRemoveWatch = (tmp.getLong(22).toInt() != 0)
                        val _tmpFilter: Boolean
                        _tmpFilter = (tmp.getLong(23).toInt() != 0)
                        val _tmpFilterTitle: Boolean
                        _tmpFilterTitle = (tmp.getLong(24).toInt() != 0)
                        val _tmpFilterContent: Boolean
                        _tmpFilterContent = (tmp.getLong(25).toInt() != 0)
                        val _tmpFilterRegex: Boolean
                        _tmpFilterRegex = (tmp.getLong(26).toInt() != 0)
                        val _tmpFilterContainsText: String?
                        if (tmp.isNull(27)) {
                            _tmpFilterContainsText = null
                        } else {
                            _tmpFilterContainsText = tmp.getText(27)
                        }
                        val _tmpFilterNotContainsText: String?
                        if (tmp.isNull(28)) {
                            _tmpFilterNotContainsText = null
                        } else {
                            _tmpFilterNotContainsText = tmp.getText(28)
                        }
                        val _tmpCorrection: Boolean
                        _tmpCorrection = (tmp.getLong(29).toInt() != 0)
                        val _tmpCorrectionTitle: Boolean
                        _tmpCorrectionTitle = (tmp.getLong(30).toInt() != 0)
                        val _tmpCorrectionContent: Boolean
                        _tmpCorrectionContent = (tmp.getLong(31).toInt() != 0)
                        val _tmpCorrectionRegex: Boolean
                        _tmpCorrectionRegex = (tmp.getLong(32).toInt() != 0)
                        val _tmpOrder: Int
                        _tmpOrder = tmp.getLong(33).toInt()
                        _item =
                            FormatterFactory(_tmpId,_tmpName,_tmpMonitoring,_tmpAlert,_tmpTextAppName,_tmpTextName,_tmpTextTitle,_tmpTextContent,_tmpTextBigContent,_tmpTextContentSize,_tmpDisplayTime,_tmpVibrationTimes,_tmpImmediate,_tmpConnecting,_tmpReminder,_tmpOngoing,_tmpScreenOff,_tmpRepeat,_tmpWakelock,_tmpGroupDisplay,_tmpGroupOrder,_tmpRemoveDevice,_tmpRemoveWatch,_tmpFilter,_tmpFilterTitle,_tmpFilterContent,_tmpFilterRegex,_tmpFilterContainsText,_tmpFilterNotContainsText,_tmpCorrection,_tmpCorrectionTitle,_tmpCorrectionContent,_tmpCorrectionRegex,_tmpOrder)
                        _tmpResultList.add(_item)
                    }
                } finally {
                    tmp.close()
                }
                return _tmpResultList
            }

            5 -> {
                val p0 = p0 as SQLiteConnection
                // The CASE expression collapses the row count to 1 or 0, so the result only tells
                // whether hh_notification_group has any row.
                val tmp = p0.query("SELECT CASE WHEN COUNT(0) > 0 THEN 1 ELSE 0 END FROM hh_notification_group")
                try {
                    val _result: Boolean
                    // For example, three groups give 1 and so true, while an empty table gives 0
                    // and so false; the else branch covers a statement that yields no row.
                    if (tmp.step()) {
                        val _tmp: Int
                        _tmp = tmp.getLong(0).toInt()
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    tmp.close()
                }
            }

            6 -> {
                // The argument must be a Ktor HttpClient; the steps below register interceptors on
                // its pipelines.
                val client = p0 as HttpClient
                // The expression is evaluated only for its effect, and its value is discarded.
                io.ktor.client.plugins.lpt8_2.throws_
                // The lpt5 interceptor is attached to client.e at the phase xf.com6_2.private__2,
                // separately from the two registrations that follow.
                client.e.intercept(xf.com6_2.private__2, io.ktor.client.plugins.lpt5(null))
                val scope = client.f
                val phase = io.ktor.client.statement.Com1_2.abstract_
                // Both interceptors below go on the same phase of client.f; within one Ktor phase
                // interceptors run in the order they were added, so lpt7_2 runs before lpt9_2 and
                // swapping these calls changes that order.
                scope.intercept(phase, io.ktor.client.plugins.lpt7_2(client, null))
                val interceptor = io.ktor.client.plugins.lpt9_2(null)
                scope.intercept(phase, interceptor)
                Unit
            }

            // Variants 7 to 10 return Unit without reading p0, so any argument, including null, is
            // accepted.
            7 -> Unit

            8 -> Unit

            9 -> Unit

            10 -> Unit

            11 -> {
                // Registers two handlers on the plugin builder, com3_2 and com4_2, each created
                // with a null argument, on two different x0_2 hooks.
                val builder = p0 as ClientPluginBuilder<*>
                val interceptor = io.ktor.client.plugins.com3_2(null)
                builder.on(x0_2.c, interceptor)
                val interceptor1 = io.ktor.client.plugins.com4_2(null)
                builder.on(x0_2.b, interceptor1)
                Unit
            }

            12 -> {
                // Variant 12 fills in a con_2 configuration, the same configuration type that
                // variant 14 later reads when it installs its handlers.
                val config = p0 as io.ktor.client.plugins.con_2
                // Setting extends_ to false here is what variant 14 later reads as expectSuccess.
                config.extends_ = false
                val validator = io.ktor.client.plugins.lpt1(null)
                // The lpt1 validator is appended to throws_, the list variant 14 hands to the d_2
                // handler, so it runs along with any validators already present.
                config.throws_.add(validator)
                Unit
            }

            13 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // Attaches the nul interceptor to client.h of the builder's client at phase
                // Com1_2.while_, reaching past the plugin hooks to the client pipeline directly.
                builder.client.h.intercept(io.ktor.client.statement.Com1_2.while_, io.ktor.client.plugins.nul(null))
                Unit
            }

            14 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // The configuration is read once, when this branch runs; the three values below
                // are the ones handed to the handlers it creates.
                val tmpConfig = builder.pluginConfig as io.ktor.client.plugins.con_2
                val validators = kotlin.collections.lpt6.q0(tmpConfig.throws_)
                val exceptionHandlers = kotlin.collections.lpt6.q0(tmpConfig.default_)
                val expectSuccess = tmpConfig.extends_
                // expectSuccess goes to the c_2 handler and validators to d_2, each on its own
                // com8_2 hook.
                builder.on(io.ktor.client.plugins.api.com8_2.d, io.ktor.client.plugins.c_2(expectSuccess, null))
                builder.on(io.ktor.client.plugins.api.com8_2.c, io.ktor.client.plugins.d_2(validators, null))
                // The same exceptionHandlers value is passed to both e_2 and f_2, on two different
                // x0_2 hooks, so both see the same handlers.
                builder.on(x0_2.f, io.ktor.client.plugins.e_2(exceptionHandlers, null))
                builder.on(x0_2.d, io.ktor.client.plugins.f_2(exceptionHandlers, null))
                Unit
            }

            15 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // default_ maps charsets to numeric qualities and throws_ holds the accepted
                // charsets; extends_ is the charset used when nothing else is configured.
                val tmpConfig = builder.pluginConfig as io.ktor.client.plugins.m_2
                // Charsets that have a quality entry are turned into (charset, quality) pairs and
                // sorted with the q_2(1) comparator, which sets the order they appear in the
                // header.
                val withQuality = tmpConfig.default_.toList().sortedWith(io.ktor.client.plugins.q_2(1))
                val fallbackCharset = tmpConfig.extends_
                val charsets = tmpConfig.throws_
                // Charsets with a quality entry are left out here, so a charset listed in both
                // places is written once, in its weighted form.
                val unweighted = charsets.filter { !tmpConfig.default_.containsKey(it) }
                val withoutQuality = unweighted.sortedWith(io.ktor.client.plugins.q_2(0))
                val header = StringBuilder()
                // Unweighted charsets come first, comma-separated and without a q parameter; the
                // comma is added only when something is already in the header.
                for (charset in withoutQuality) {
                    if (header.length > 0) {
                        header.append(",")
                    }
                    header.append(charset.name())
                }
                // For example, unweighted [UTF-8] plus the pair (ISO-8859-1, 0.1) builds
                // "UTF-8,ISO-8859-1;q=0.1".
                for ((charset, quality) in withQuality) {
                    if (header.length > 0) {
                        header.append(",")
                    }
                    val d = quality.toDouble()
                    // Quality must lie in 0.0 to 1.0 inclusive; NaN also fails because both
                    // comparisons are false. On failure checkFailed is called and the branch
                    // returns null, so no hooks are registered for this builder.
                    if (!(0.0 <= d) || !(d <= 1.0)) {
                        MultiHandler.checkFailed("Check failed.")
                        return null
                    }
                    // The quality is scaled by 100, passed to AppUtilsAlias.round and divided by
                    // 100.0, so the value written after q= is a Double built from the rounded
                    // hundredths.
                    val rounded = AppUtilsAlias.round(100 * quality) / 100.0
                    header.append(charset.name() + ";q=" + rounded)
                }
                // With no charsets configured at all, the header is just the name of the fallback
                // charset.
                if (header.length == 0) {
                    header.append(fallbackCharset.name())
                }
                val charsetHeader = header.toString()
                // Precedence for the request charset is the first of the unweighted list, then the charset
                // from the first of the weighted pairs, then Charsets2.defaultCharset. The result is never
                // null when it reaches the hook.
                var charset: Charset? = withoutQuality.firstOrNull()
                if (charset == null) {
                    val pair = withQuality.firstOrNull()
                    charset = if (pair != null) pair.first else null
                    if (charset == null) {
                        charset = Charsets2.defaultCharset
                    }
                }
                // The o_2 handler receives both the header text and the charset chosen just above.
                builder.on(x0_2.e, io.ktor.client.plugins.o_2(charsetHeader, charset, null))
                // The response-side handler gets only the fallback charset, not the header or the
                // chosen request charset.
                val responseHandler = io.ktor.client.plugins.p_2(fallbackCharset, null)
                builder.on(io.ktor.client.plugins.api.com8_2.e, responseHandler)
                Unit
            }

            16 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // The result of the cast is discarded; it checks only that pluginConfig is an s_2
                // and throws ClassCastException otherwise.
                builder.pluginConfig as io.ktor.client.plugins.s_2
                // The u_2 handler is created with the fixed flags true and false and with the
                // builder itself, so no configuration value affects these flags.
                builder.on(io.ktor.client.plugins.api.com8_2.c, io.ktor.client.plugins.u_2(true, false, builder, null))
                Unit
            }

            17 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // The x_2 handler is given the builder and registered on the x0_2.g hook; no
                // configuration is read.
                builder.on(x0_2.g, io.ktor.client.plugins.x_2(builder, null))
                Unit
            }

            18 -> {
                val builder = p0 as ClientPluginBuilder<*>
                val tmpConfig = builder.pluginConfig as io.ktor.client.plugins.b0_2
                // All six retry settings are read from the b0_2 configuration once, when this
                // branch runs.
                val shouldRetry = tmpConfig.shouldRetry
                val shouldRetryOnException = tmpConfig.shouldRetryOnException
                val delayMillis = tmpConfig.delayMillis
                val modifyRequest = tmpConfig.finally_
                val maxRetries = tmpConfig.throw_
                val delay = tmpConfig.super_
                // The constructor order is shouldRetry, shouldRetryOnException, maxRetries,
                // delayMillis, delay, builder, modifyRequest, which differs from the order the
                // values are read above; keep this call aligned with d0_2's parameters.
                builder.on(
                    io.ktor.client.plugins.api.com8_2.c,
                    io.ktor.client.plugins.d0_2(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, delay, builder, modifyRequest, null)
                )
                Unit
            }

            19 -> {
                val builder = p0 as ClientPluginBuilder<*>
                val tmpConfig = builder.pluginConfig as p0_2
                // The local names record which configuration field feeds which timeout: throws_ is
                // the request timeout, default_ the connect timeout and extends_ the socket
                // timeout, passed to r0_2 in that order.
                val requestTimeoutMillis = tmpConfig.throws_
                val connectTimeoutMillis = tmpConfig.default_
                val socketTimeoutMillis = tmpConfig.extends_
                builder.on(io.ktor.client.plugins.api.com8_2.c, r0_2(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis, null))
                Unit
            }

            20 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // The throws_ value of the b1_2 configuration is the only input given to the d1_2
                // interceptor.
                val body = (builder.pluginConfig as b1_2).throws_
                val interceptor = d1_2(body, null)
                builder.on(io.ktor.client.plugins.api.com8_2.b, interceptor)
                Unit
            }

            21 -> {
                val type = p0 as KTypeProjection
                // A null variance is how KTypeProjection represents a star projection, which is
                // rendered as "*".
                if (type.variance == null) "*"
                else {
                    val localType = type.type
                    // When the type is a u_2, its text comes from throws_(true); any other KType
                    // falls back to its toString.
                    val reference = localType as? kotlin.jvm.internal.u_2
                    val baseType = if (reference != null) reference.throws_(true) else type.type.toString()
                    // For example, an OUT projection gives "out " followed by the base text, IN
                    // gives "in " followed by it, and INVARIANT gives the bare text.
                    when (type.variance) {
                        KVariance.INVARIANT -> baseType
                        KVariance.IN -> "in $baseType"
                        KVariance.OUT -> "out $baseType"
                        // This branch satisfies the exhaustive when over the nullable variance; it
                        // is never reached because a null variance has already returned "*".
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            22 -> {
                // Returns a fresh iterator over the sequence; the sequence itself is not consumed
                // until the caller advances that iterator.
                val p0 = p0 as kotlin.sequences.com8_2<*>

                p0.iterator()
            }

            23 -> {
                val p0 = p0 as Iterable<*>

                // Works for any Iterable, including lists and sets, and returns its iterator.
                p0.iterator()
            }

            // Returns true only when p0 is an instance of that a_2 type; null gives false.
            24 -> p0 is io.bidmachine.analytics.internal.h.a_2
            // Returns true only for null.
            25 -> p0 == null

            // Safe cast: returns p0 when it is a CoroutineDispatcher and null for anything else,
            // including null, rather than throwing.
            26 -> p0 as? CoroutineDispatcher

            // Variants 27 and 28 ignore p0 and always return the constant false or true.
            27 -> false

            28 -> true

            else -> {
                // Registers five JSON element names in a fixed order, each paired with a
                // DeferredElement around its own LazyValueSupplier variant, 13 to 17 in the same
                // order as the names.
                val registry = p0 as ElementRegistry
                val jsonPrimitive = LazyValueSupplier(13)
                // addElement is called through ElementRegistry's companion with the registry as
                // its first argument, so every name is added to the registry passed in as p0.
                ElementRegistry.addElement(registry, "JsonPrimitive", DeferredElement(jsonPrimitive))
                val jsonNull = LazyValueSupplier(14)
                ElementRegistry.addElement(registry, "JsonNull", DeferredElement(jsonNull))
                val jsonLiteral = LazyValueSupplier(15)
                ElementRegistry.addElement(registry, "JsonLiteral", DeferredElement(jsonLiteral))
                val jsonObject = LazyValueSupplier(16)
                ElementRegistry.addElement(registry, "JsonObject", DeferredElement(jsonObject))
                val jsonArray = LazyValueSupplier(17)
                ElementRegistry.addElement(registry, "JsonArray", DeferredElement(jsonArray))
                Unit
            }
        }
    }
}
