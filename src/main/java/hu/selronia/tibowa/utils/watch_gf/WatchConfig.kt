/*
 * Holds a watch's capability and menu-visibility switches as 63 mutable Boolean properties, and
 * lets the whole set travel between Android components as a Parcelable. Values come from the
 * constructor or are assigned to the properties directly. writeToParcel flattens them into one int
 * per flag, and the CREATOR object rebuilds them; the platform finds that object through the
 * static field in the companion. The write order in writeToParcel is the wire format, so whatever
 * reads these parcels depends on it matching the property order. toString gives a readable dump of
 * the flags for logs.
 */
package hu.selronia.tibowa.utils.watch_gf

import android.os.Parcel
import android.os.Parcelable
import d1.WatchConfigCreator

/**
 * Every flag defaults to false except isSupportSportTime, which defaults to true, so a config
 * built with no arguments reports sport-time support and nothing else. The class is open and every
 * property is a var, so callers and subclasses can change any flag after construction. Nothing
 * here checks combinations: for example, isSupportAllDaySpo2 may be true while isSupportSpo2 is
 * false.
 */
open class WatchConfig(
    var isSupportMultiLanguage: Boolean = false,

    var isSupportNfc: Boolean = false,

    var isSupportGpsDataUpdate: Boolean = false,

    var isSupportWatchUpdateLanguageInLocal: Boolean = false,

    var isSupportSport: Boolean = false,

    var isSupportQueryWatchLanguage: Boolean = false,

    var isSupportMultiLanguageShow: Boolean = false,

    var isSupportGps: Boolean = false,

    var isSupportSpo2: Boolean = false,

    var isSupportWeChat: Boolean = false,

    var isSupportAliPay: Boolean = false,

    var isSupportHeartWarning: Boolean = false,

    var isSupportSpo2Warning: Boolean = false,

    var isSupportWatchMenuSetting: Boolean = false,

    var isSupportWatchLanguageSetting: Boolean = false,

    var isSupportSyncAlarmInfo: Boolean = false,

    var isSupportPressureCheck: Boolean = false,

    var isSupportTemperatureCheck: Boolean = false,

    var isSupportWomenHealth: Boolean = false,

    var isSupportOnceAlarm: Boolean = false,

    var isSupportSingleAlarmUpdate: Boolean = false,

    var isSupportLanguagePackageUpdate: Boolean = false,

    var isHiddenRaiseUpMenu: Boolean = false,

    var isHiddenNoDisturbMenu: Boolean = false,

    var isHiddenBrightMenu: Boolean = false,

    var isHiddenTimeFormatMenu: Boolean = false,

    var isSupportDailySport: Boolean = false,

    var isSupportSportTargetSetting: Boolean = false,

    var isSupportOnlinePlate: Boolean = false,

    var isSupportRemoteCamera: Boolean = false,

    var isSupportMedicineReminder: Boolean = false,

    var isSupportDrinkReminder: Boolean = false,

    var isSupportGlobalClockReminder: Boolean = false,

    var isSupportTodoListSetting: Boolean = false,

    var isSupportBTCall: Boolean = false,

    var isSupportNightBO: Boolean = false,

    var isSupportActiveByHour: Boolean = false,
    var isSupportSportTime: Boolean = true,
    var isSupportDiyDial: Boolean = false,
    var isSupportOppoDiyDial: Boolean = false,
    var isSupportDevicePowerSave: Boolean = false,

    var isSupportUteSportStep: Boolean = false,

    var isSupportUte100Sport:Boolean=false,

    var isHideAlarm:Boolean=false,

    var isSupportFindWatch:Boolean=false,

    var isSupportAllDaySpo2:Boolean=false,

    var isSupportFindDevice:Boolean=false,

    var isSupportScientificSleep:Boolean=false,
    var isSupportSleepNap:Boolean=false,

    var isSupportSleepRemSetting:Boolean=false,

    var isSupportNewSleepType9:Boolean=false,

    var isSupportAutoHeart:Boolean=false,
    var isSupportWeather:Boolean=false,
    var isSupportVoiceAssistant:Boolean=false,
    var isSupportStressWarn:Boolean=false,
    var isSupportArmOffLock:Boolean=false,
    var isSupportSyncDeviceDisturb:Boolean=false,
    var isSupportSyncDeviceLongSit:Boolean=false,
    var isSupportSosTelephone:Boolean=false,

    var isSupportQuickReplyMsg:Boolean=false,

    var isUteNewMusic:Boolean=false,

    var isUteNewTarget:Boolean=false,

    var isSupportUteHumidity:Boolean=false


) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchConfig> = WatchConfigCreator(0)
    }

    // Returns 0 because none of the flags is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR
    // bit stays clear.
    override fun describeContents(): Int {
        return 0
    }

    // Builds one string with each flag as name=value, in declaration order. isSupportSportTime and
    // the five flags declared after isSupportSyncDeviceLongSit are not in the template, so their
    // values never appear in this output. A newly added property also has to be added here by hand
    // before it shows up.
    override fun toString(): String {
        return "WatchConfig(isSupportMultiLanguage=$isSupportMultiLanguage, isSupportNfc=$isSupportNfc, isSupportGpsDataUpdate=$isSupportGpsDataUpdate, isSupportWatchUpdateLanguageInLocal=$isSupportWatchUpdateLanguageInLocal, isSupportSport=$isSupportSport, isSupportQueryWatchLanguage=$isSupportQueryWatchLanguage, isSupportMultiLanguageShow=$isSupportMultiLanguageShow, isSupportGps=$isSupportGps, isSupportSpo2=$isSupportSpo2, isSupportWeChat=$isSupportWeChat, isSupportAliPay=$isSupportAliPay, isSupportHeartWarning=$isSupportHeartWarning, isSupportSpo2Warning=$isSupportSpo2Warning, isSupportWatchMenuSetting=$isSupportWatchMenuSetting, isSupportWatchLanguageSetting=$isSupportWatchLanguageSetting, isSupportSyncAlarmInfo=$isSupportSyncAlarmInfo, isSupportPressureCheck=$isSupportPressureCheck, isSupportTemperatureCheck=$isSupportTemperatureCheck, isSupportWomenHealth=$isSupportWomenHealth, isSupportOnceAlarm=$isSupportOnceAlarm, isSupportSingleAlarmUpdate=$isSupportSingleAlarmUpdate, isSupportLanguagePackageUpdate=$isSupportLanguagePackageUpdate, isHiddenRaiseUpMenu=$isHiddenRaiseUpMenu, isHiddenNoDisturbMenu=$isHiddenNoDisturbMenu, isHiddenBrightMenu=$isHiddenBrightMenu, isHiddenTimeFormatMenu=$isHiddenTimeFormatMenu, isSupportDailySport=$isSupportDailySport, isSupportSportTargetSetting=$isSupportSportTargetSetting, isSupportOnlinePlate=$isSupportOnlinePlate, isSupportRemoteCamera=$isSupportRemoteCamera, isSupportMedicineReminder=$isSupportMedicineReminder, isSupportDrinkReminder=$isSupportDrinkReminder, isSupportGlobalClockReminder=$isSupportGlobalClockReminder, isSupportTodoListSetting=$isSupportTodoListSetting, isSupportBTCall=$isSupportBTCall, isSupportNightBO=$isSupportNightBO, isSupportActiveByHour=$isSupportActiveByHour, isSupportDiyDial=$isSupportDiyDial, isSupportOppoDiyDial=$isSupportOppoDiyDial, isSupportDevicePowerSave=$isSupportDevicePowerSave, isSupportUteSportStep=$isSupportUteSportStep, isSupportUte100Sport=$isSupportUte100Sport, isHideAlarm=$isHideAlarm, isSupportFindWatch=$isSupportFindWatch, isSupportAllDaySpo2=$isSupportAllDaySpo2, isSupportFindDevice=$isSupportFindDevice, isSupportScientificSleep=$isSupportScientificSleep, isSupportSleepNap=$isSupportSleepNap, isSupportSleepRemSetting=$isSupportSleepRemSetting, isSupportNewSleepType9=$isSupportNewSleepType9, isSupportAutoHeart=$isSupportAutoHeart, isSupportWeather=$isSupportWeather, isSupportVoiceAssistant=$isSupportVoiceAssistant, isSupportStressWarn=$isSupportStressWarn, isSupportArmOffLock=$isSupportArmOffLock, isSupportSyncDeviceDisturb=$isSupportSyncDeviceDisturb, isSupportSyncDeviceLongSit=$isSupportSyncDeviceLongSit)"
    }

    // Writes each flag as one Int, 1 for true and 0 for false, in the constructor's declaration
    // order. That gives 63 ints, or 252 bytes, since a Parcel stores an Int in four bytes. The
    // parcel carries no names and no count, only positions, so the reading side maps the nth int
    // to the nth property. Inserting, removing or reordering a line here without the same change
    // in the creator shifts every later flag onto the wrong property. The flags parameter is not
    // consulted.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Position 0. Example: with the defaults plus isSupportNfc = true, the parcel starts 0, 1,
        // and position 37 holds 1 from isSupportSportTime; every other position holds 0.
        out.writeInt(if (isSupportMultiLanguage) 1 else 0)
        out.writeInt(if (isSupportNfc) 1 else 0)
        out.writeInt(if (isSupportGpsDataUpdate) 1 else 0)
        out.writeInt(if (isSupportWatchUpdateLanguageInLocal) 1 else 0)
        out.writeInt(if (isSupportSport) 1 else 0)
        out.writeInt(if (isSupportQueryWatchLanguage) 1 else 0)
        out.writeInt(if (isSupportMultiLanguageShow) 1 else 0)
        out.writeInt(if (isSupportGps) 1 else 0)
        out.writeInt(if (isSupportSpo2) 1 else 0)
        out.writeInt(if (isSupportWeChat) 1 else 0)
        out.writeInt(if (isSupportAliPay) 1 else 0)
        out.writeInt(if (isSupportHeartWarning) 1 else 0)
        out.writeInt(if (isSupportSpo2Warning) 1 else 0)
        out.writeInt(if (isSupportWatchMenuSetting) 1 else 0)
        out.writeInt(if (isSupportWatchLanguageSetting) 1 else 0)
        out.writeInt(if (isSupportSyncAlarmInfo) 1 else 0)
        out.writeInt(if (isSupportPressureCheck) 1 else 0)
        out.writeInt(if (isSupportTemperatureCheck) 1 else 0)
        out.writeInt(if (isSupportWomenHealth) 1 else 0)
        out.writeInt(if (isSupportOnceAlarm) 1 else 0)
        out.writeInt(if (isSupportSingleAlarmUpdate) 1 else 0)
        out.writeInt(if (isSupportLanguagePackageUpdate) 1 else 0)
        out.writeInt(if (isHiddenRaiseUpMenu) 1 else 0)
        out.writeInt(if (isHiddenNoDisturbMenu) 1 else 0)
        out.writeInt(if (isHiddenBrightMenu) 1 else 0)
        out.writeInt(if (isHiddenTimeFormatMenu) 1 else 0)
        out.writeInt(if (isSupportDailySport) 1 else 0)
        out.writeInt(if (isSupportSportTargetSetting) 1 else 0)
        out.writeInt(if (isSupportOnlinePlate) 1 else 0)
        out.writeInt(if (isSupportRemoteCamera) 1 else 0)
        out.writeInt(if (isSupportMedicineReminder) 1 else 0)
        out.writeInt(if (isSupportDrinkReminder) 1 else 0)
        out.writeInt(if (isSupportGlobalClockReminder) 1 else 0)
        out.writeInt(if (isSupportTodoListSetting) 1 else 0)
        out.writeInt(if (isSupportBTCall) 1 else 0)
        out.writeInt(if (isSupportNightBO) 1 else 0)
        out.writeInt(if (isSupportActiveByHour) 1 else 0)
        // Position 37, between isSupportActiveByHour and isSupportDiyDial, matching the
        // constructor. It is the only flag whose default writes 1, so a reader that is off by one
        // position would move this 1 onto a neighbouring flag.
        out.writeInt(if (isSupportSportTime) 1 else 0)
        out.writeInt(if (isSupportDiyDial) 1 else 0)
        out.writeInt(if (isSupportOppoDiyDial) 1 else 0)
        out.writeInt(if (isSupportDevicePowerSave) 1 else 0)
        out.writeInt(if (isSupportUteSportStep) 1 else 0)
        out.writeInt(if (isSupportUte100Sport) 1 else 0)
        out.writeInt(if (isHideAlarm) 1 else 0)
        out.writeInt(if (isSupportFindWatch) 1 else 0)
        out.writeInt(if (isSupportAllDaySpo2) 1 else 0)
        out.writeInt(if (isSupportFindDevice) 1 else 0)
        out.writeInt(if (isSupportScientificSleep) 1 else 0)
        out.writeInt(if (isSupportSleepNap) 1 else 0)
        out.writeInt(if (isSupportSleepRemSetting) 1 else 0)
        out.writeInt(if (isSupportNewSleepType9) 1 else 0)
        out.writeInt(if (isSupportAutoHeart) 1 else 0)
        out.writeInt(if (isSupportWeather) 1 else 0)
        out.writeInt(if (isSupportVoiceAssistant) 1 else 0)
        out.writeInt(if (isSupportStressWarn) 1 else 0)
        out.writeInt(if (isSupportArmOffLock) 1 else 0)
        out.writeInt(if (isSupportSyncDeviceDisturb) 1 else 0)
        out.writeInt(if (isSupportSyncDeviceLongSit) 1 else 0)
        // Positions 58 to 62 hold the five flags that toString omits. They still travel in the
        // parcel, so the parcel and the string dump can disagree about what a config contains.
        out.writeInt(if (isSupportSosTelephone) 1 else 0)
        out.writeInt(if (isSupportQuickReplyMsg) 1 else 0)
        out.writeInt(if (isUteNewMusic) 1 else 0)
        out.writeInt(if (isUteNewTarget) 1 else 0)
        // Last int, at position 62. A flag added after this line, with a matching read added at
        // the end of the creator, leaves every earlier position unchanged.
        out.writeInt(if (isSupportUteHumidity) 1 else 0)

    }

}
