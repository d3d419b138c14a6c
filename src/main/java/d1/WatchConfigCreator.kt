package d1

import android.os.Parcel
import android.os.Parcelable
import hu.selronia.tibowa.utils.watch_gf.WatchConfig

/**
 * Parcel creator of WatchConfig: reads the flags back as ints (non-zero is true), in the order
 * WatchConfig.writeToParcel writes them.
 */
class WatchConfigCreator(@Suppress("UNUSED_PARAMETER") variant: Int) : Parcelable.Creator<WatchConfig> {

    override fun createFromParcel(parcel: Parcel): WatchConfig = WatchConfig().apply {
        isSupportMultiLanguage = parcel.readInt() != 0
        isSupportNfc = parcel.readInt() != 0
        isSupportGpsDataUpdate = parcel.readInt() != 0
        isSupportWatchUpdateLanguageInLocal = parcel.readInt() != 0
        isSupportSport = parcel.readInt() != 0
        isSupportQueryWatchLanguage = parcel.readInt() != 0
        isSupportMultiLanguageShow = parcel.readInt() != 0
        isSupportGps = parcel.readInt() != 0
        isSupportSpo2 = parcel.readInt() != 0
        isSupportWeChat = parcel.readInt() != 0
        isSupportAliPay = parcel.readInt() != 0
        isSupportHeartWarning = parcel.readInt() != 0
        isSupportSpo2Warning = parcel.readInt() != 0
        isSupportWatchMenuSetting = parcel.readInt() != 0
        isSupportWatchLanguageSetting = parcel.readInt() != 0
        isSupportSyncAlarmInfo = parcel.readInt() != 0
        isSupportPressureCheck = parcel.readInt() != 0
        isSupportTemperatureCheck = parcel.readInt() != 0
        isSupportWomenHealth = parcel.readInt() != 0
        isSupportOnceAlarm = parcel.readInt() != 0
        isSupportSingleAlarmUpdate = parcel.readInt() != 0
        isSupportLanguagePackageUpdate = parcel.readInt() != 0
        isHiddenRaiseUpMenu = parcel.readInt() != 0
        isHiddenNoDisturbMenu = parcel.readInt() != 0
        isHiddenBrightMenu = parcel.readInt() != 0
        isHiddenTimeFormatMenu = parcel.readInt() != 0
        isSupportDailySport = parcel.readInt() != 0
        isSupportSportTargetSetting = parcel.readInt() != 0
        isSupportOnlinePlate = parcel.readInt() != 0
        isSupportRemoteCamera = parcel.readInt() != 0
        isSupportMedicineReminder = parcel.readInt() != 0
        isSupportDrinkReminder = parcel.readInt() != 0
        isSupportGlobalClockReminder = parcel.readInt() != 0
        isSupportTodoListSetting = parcel.readInt() != 0
        isSupportBTCall = parcel.readInt() != 0
        isSupportNightBO = parcel.readInt() != 0
        isSupportActiveByHour = parcel.readInt() != 0
        isSupportSportTime = parcel.readInt() != 0
        isSupportDiyDial = parcel.readInt() != 0
        isSupportOppoDiyDial = parcel.readInt() != 0
        isSupportDevicePowerSave = parcel.readInt() != 0
        isSupportUteSportStep = parcel.readInt() != 0
        isSupportUte100Sport = parcel.readInt() != 0
        isHideAlarm = parcel.readInt() != 0
        isSupportFindWatch = parcel.readInt() != 0
        isSupportAllDaySpo2 = parcel.readInt() != 0
        isSupportFindDevice = parcel.readInt() != 0
        isSupportScientificSleep = parcel.readInt() != 0
        isSupportSleepNap = parcel.readInt() != 0
        isSupportSleepRemSetting = parcel.readInt() != 0
        isSupportNewSleepType9 = parcel.readInt() != 0
        isSupportAutoHeart = parcel.readInt() != 0
        isSupportWeather = parcel.readInt() != 0
        isSupportVoiceAssistant = parcel.readInt() != 0
        isSupportStressWarn = parcel.readInt() != 0
        isSupportArmOffLock = parcel.readInt() != 0
        isSupportSyncDeviceDisturb = parcel.readInt() != 0
        isSupportSyncDeviceLongSit = parcel.readInt() != 0
        isSupportSosTelephone = parcel.readInt() != 0
        isSupportQuickReplyMsg = parcel.readInt() != 0
        isUteNewMusic = parcel.readInt() != 0
        isUteNewTarget = parcel.readInt() != 0
        isSupportUteHumidity = parcel.readInt() != 0
    }

    override fun newArray(size: Int): Array<WatchConfig?> = arrayOfNulls(size)
}
