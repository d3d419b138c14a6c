/*
 * Holds one notification group's settings in a Serializable object: which text parts to show,
 * display and vibration timing, grouping mode, filter and correction options, and a position. The
 * first constructor takes an id and the grouping values as raw strings. The second leaves id at 0
 * and stores the enum arguments by their name(). Grouping mode and order are kept as strings and
 * turned back into enums only when the enum getters run. equals and hashCode look at id alone,
 * while equalsDeep compares the settings themselves.
 */
package hu.selronia.tibowa.db;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, and the nested enums are only converted at the getter
 * and setter edge, so serialized state never holds an enum instance.
 */
public class NotificationGroupEntity implements Serializable {

    /**
     * The table name is stored bare, while each column constant carries its own backticks so it
     * can be spliced into SQL text as a quoted identifier without further escaping.
     */
    static final String TABLE_NAME = "hh_notification_group";
    static final String NAME = "`name`";
    static final String MONITORING = "`monitoring`";
    static final String ALERT = "`alert`";
    static final String TEXT_APP_NAME = "`text_app_name`";
    static final String TEXT_NAME = "`text_name`";
    static final String TEXT_TITLE = "`text_title`";
    static final String TEXT_CONTENT = "`text_content`";
    static final String TEXT_BIG_CONTENT = "`text_big_content`";
    static final String TEXT_CONTENT_SIZE = "`text_content_size`";
    static final String DISPLAY_TIME = "`display_time`";
    static final String VIBRATION_TIMES = "`vibration_times`";
    static final String IMMEDIATE = "`immediate`";
    static final String CONNECTING = "`connecting`";
    static final String REMINDER = "`reminder`";
    static final String ONGOING = "`ongoing`";
    static final String SCREEN_OFF = "`screen_off`";
    static final String REPEAT = "`repeat`";
    static final String WAKELOCK = "`wakelock`";
    static final String GROUP_DISPLAY = "`group_display`";
    static final String GROUP_ORDER = "`group_order`";
    static final String FILTER = "`filter`";
    static final String FILTER_TITLE = "`filter_title`";
    static final String FILTER_CONTENT = "`filter_content`";
    static final String FILTER_REGEX = "`filter_regex`";
    static final String FILTER_CONTAINS_TEXT = "`filter_contains_text`";
    static final String FILTER_NOT_CONTAINS_TEXT = "`filter_not_contains_text`";
    static final String CORRECTION = "`correction`";
    static final String CORRECTION_TITLE = "`correction_title`";
    static final String CORRECTION_CONTENT = "`correction_content`";
    static final String CORRECTION_REGEX = "`correction_regex`";
    static final String PREFIX = "`prefix`";
    static final String COUNTER = "`counter`";
    /**
     * Column for the field _order, which is read through getOrder and written through setOrder or
     * the constructors.
     */
    static final String ORDER = "`_order`";
    static final String PRE_ALERT = "`pre_alert`";
    static final String PRE_VIBRATION = "`pre_vibration`";
    static final String PRE_VIBRATION_TIMES = "`pre_vibration_times`";
    static final String PRE_VIBRATION_INTENSITY = "`pre_vibration_intensity`";
    static final String PRE_VIBRATION_PAUSE = "`pre_vibration_pause`";
    static final String PRE_SIGNAL = "`pre_signal`";
    static final String VIBRATION_INTENSITY = "`vibration_intensity`";
    static final String VIBRATION_PAUSE = "`vibration_pause`";
    static final String REMOVE_DEVICE = "`remove_device`";
    static final String REMOVE_WATCH = "`remove_haylou`";


    /**
     * The only value equals and hashCode use; the second constructor does not set it, so it stays
     * 0 until setId is called.
     */
    @NonNull
    private long id;

    @NonNull
    private String name;

    @NonNull
    private boolean monitoring;

    @NonNull
    private String alert;

    @NonNull
    private boolean textAppName;

    @NonNull
    private boolean textName;

    @NonNull
    private boolean textTitle;

    @NonNull
    private boolean textContent;

    @NonNull
    private boolean textBigContent;

    @NonNull
    private int textContentSize;


    @NonNull
    private int displayTime;

    @NonNull
    private int vibrationTimes;

    @NonNull
    private boolean immediate;

    @NonNull
    private boolean connecting;

    @NonNull
    private boolean reminder;

    @NonNull
    private boolean ongoing;

    @NonNull
    private boolean screenOff;

    @NonNull
    private int repeat;

    @NonNull
    private boolean wakelock;

    /**
     * Expected to hold a GroupDisplay constant name, but the String setter and the first
     * constructor accept any text; a bad value only fails later in getGroupDisplayEnum.
     */
    @NonNull
    private String groupDisplay;
    /**
     * The stored strings are exactly these names, so renaming a constant makes valueOf throw for
     * rows that were already written with the old name.
     */
    public enum GroupDisplay {AUTO, ALL, LATEST};

    /**
     * Same string-backed scheme as groupDisplay, checked against GroupOrder only when
     * getGroupOrderEnum runs.
     */
    @NonNull
    private String groupOrder;
    public enum GroupOrder {NORMAL, REVERSE};

    @NonNull
    private boolean removeDevice;

    @NonNull
    private boolean removeWatch;

    @NonNull
    private boolean filter;

    @NonNull
    private boolean filterTitle;

    @NonNull
    private boolean filterContent;

    @NonNull
    private boolean filterRegex;

    private String filterContainsText;

    private String filterNotContainsText;

    @NonNull
    private boolean correction;

    @NonNull
    private boolean correctionTitle;

    @NonNull
    private boolean correctionContent;

    @NonNull
    private boolean correctionRegex;

    /**
     * Position value, held as an int even though setOrder only accepts a byte.
     */
    @NonNull
    private int _order;

    /**
     * Copies every argument as given, with no checks, so groupDisplay and groupOrder may be any
     * string, including null.
     */
    public NotificationGroupEntity(long id, String name, boolean monitoring, String alert,
                                   boolean textAppName, boolean textName, boolean textTitle, boolean textContent, boolean textBigContent, int textContentSize,
                                   int displayTime, int vibrationTimes,
                                   boolean immediate, boolean connecting, boolean reminder, boolean ongoing, boolean screenOff, int repeat, boolean wakelock,
                                   String groupDisplay, String groupOrder,
                                   boolean removeDevice, boolean removeWatch,
                                   boolean filter, boolean filterTitle, boolean filterContent, boolean filterRegex, String filterContainsText, String filterNotContainsText,
                                   boolean correction, boolean correctionTitle, boolean correctionContent, boolean correctionRegex,
                                   int order) {
        this.id = id;
        this.name = name;
        this.monitoring = monitoring;
        this.alert = alert;
        this.textAppName = textAppName;
        this.textName = textName;
        this.textTitle = textTitle;
        this.textContent = textContent;
        this.textBigContent = textBigContent;
        this.textContentSize = textContentSize;
        this.displayTime = displayTime;
        this.vibrationTimes = vibrationTimes;
        this.immediate = immediate;
        this.connecting = connecting;
        this.reminder = reminder;
        this.ongoing = ongoing;
        this.screenOff = screenOff;
        this.repeat = repeat;
        this.wakelock = wakelock;
        this.groupDisplay = groupDisplay;
        this.groupOrder = groupOrder;
        this.removeDevice = removeDevice;
        this.removeWatch = removeWatch;
        this.filter = filter;
        this.filterTitle = filterTitle;
        this.filterContent = filterContent;
        this.filterRegex = filterRegex;
        this.filterContainsText = filterContainsText;
        this.filterNotContainsText = filterNotContainsText;
        this.correction = correction;
        this.correctionTitle = correctionTitle;
        this.correctionContent = correctionContent;
        this.correctionRegex = correctionRegex;
        this._order = order;
    }

    /**
     * Leaves id at its default 0; a null GroupDisplay or GroupOrder argument throws
     * NullPointerException at the name() call.
     */
    public NotificationGroupEntity(String name, boolean monitoring, String alert,
                                   boolean textAppName, boolean textName, boolean textTitle, boolean textContent, boolean textBigContent, int textContentSize,
                                   int displayTime, int vibrationTimes,
                                   boolean immediate, boolean connecting, boolean reminder, boolean ongoing, boolean screenOff, int repeat, boolean wakelock,
                                   GroupDisplay groupDisplay, GroupOrder groupOrder,
                                   boolean removeDevice, boolean removeWatch,
                                   boolean filter, boolean filterTitle, boolean filterContent, boolean filterRegex, String filterContainsText, String filterNotContainsText,
                                   boolean correction, boolean correctionTitle, boolean correctionContent, boolean correctionRegex,
                                   int order) {
        this.name = name;
        this.monitoring = monitoring;
        this.alert = alert;
        this.textAppName = textAppName;
        this.textName = textName;
        this.textTitle = textTitle;
        this.textContent = textContent;
        this.textBigContent = textBigContent;
        this.textContentSize = textContentSize;
        this.displayTime = displayTime;
        this.vibrationTimes = vibrationTimes;
        this.immediate = immediate;
        this.connecting = connecting;
        this.reminder = reminder;
        this.ongoing = ongoing;
        this.screenOff = screenOff;
        this.repeat = repeat;
        this.wakelock = wakelock;
        // The enum is reduced to its constant name, so GroupDisplay.LATEST is stored as the text
        // LATEST.
        this.groupDisplay = groupDisplay.name();
        this.groupOrder = groupOrder.name();
        this.removeDevice = removeDevice;
        this.removeWatch = removeWatch;
        this.filter = filter;
        this.filterTitle = filterTitle;
        this.filterContent = filterContent;
        this.filterRegex = filterRegex;
        this.filterContainsText = filterContainsText;
        this.filterNotContainsText = filterNotContainsText;
        this.correction = correction;
        this.correctionTitle = correctionTitle;
        this.correctionContent = correctionContent;
        this.correctionRegex = correctionRegex;
        this._order = order;
    }

    public long getId() {return id;}

    public void setId(long id) {this.id = id;}

    public String getName() {return name;}

    public void setName(String name) {this.name = name;}

    public boolean isMonitoring() {return monitoring;}

    public void setMonitoring(boolean monitoring) {this.monitoring = monitoring;}

    public String getAlert() {return alert;}

    public void setAlert(String alert) {this.alert = alert;}

    public boolean isTextAppName() {return textAppName;}

    public void setTextAppName(boolean textAppName) {this.textAppName = textAppName;}

    public boolean isTextName() {return textName;}

    public void setTextName(boolean textName) {this.textName = textName;}

    public boolean isTextTitle() {return textTitle;}

    public void setTextTitle(boolean textTitle) {this.textTitle = textTitle;}

    public boolean isTextContent() {return textContent;}

    public void setTextContent(boolean textContent) {this.textContent = textContent;}

    public boolean isTextBigContent() {return textBigContent;}

    public void setTextBigContent(boolean textBigContent) {this.textBigContent = textBigContent;}

    public int getTextContentSize() {return textContentSize;}

    public void setTextContentSize(int textContentSize) {this.textContentSize = textContentSize;}

    public int getDisplayTime() {return displayTime;}

    public void setDisplayTime(int displayTime) {this.displayTime = displayTime;}

    public int getVibrationTimes() {return vibrationTimes;}

    public void setVibrationTimes(int vibrationTimes) {this.vibrationTimes = vibrationTimes;}

    public boolean isImmediate() {return immediate;}

    public void setImmediate(boolean immediate) {this.immediate = immediate;}

    public boolean isConnecting() {return connecting;}

    public void setConnecting(boolean connecting) {this.connecting = connecting;}

    public boolean isReminder() {return reminder;}

    public void setReminder(boolean reminder) {this.reminder = reminder;}

    public boolean isOngoing() {return ongoing;}

    public void setOngoing(boolean ongoing) {this.ongoing = ongoing;}

    public boolean isScreenOff() {return screenOff;}

    public void setScreenOff(boolean screenOff) {this.screenOff = screenOff;}

    public int getRepeat() {return repeat;}

    public void setRepeat(int repeat) {this.repeat = repeat;}

    public boolean isWakelock() {return wakelock;}

    public void setWakelock(boolean wakelock) {this.wakelock = wakelock;}

    public boolean isRemoveDevice() {return removeDevice;}

    public void setRemoveDevice(boolean removeDevice) {this.removeDevice = removeDevice;}

    public boolean isRemoveWatch() {return removeWatch;}

    public void setRemoveWatch(boolean removeWatch) {this.removeWatch = removeWatch;}

    public boolean isFilter() {return filter;}

    public void setFilter(boolean filter) {this.filter = filter;}

    public boolean isFilterTitle() {return filterTitle;}

    public void setFilterTitle(boolean filterTitle) {this.filterTitle = filterTitle;}

    public boolean isFilterContent() {return filterContent;}

    public void setFilterContent(boolean filterContent) {this.filterContent = filterContent;}

    public boolean isFilterRegex() {return filterRegex;}

    public void setFilterRegex(boolean filterRegex) {this.filterRegex = filterRegex;}

    public String getFilterContainsText() {return filterContainsText;}

    public void setFilterContainsText(String filterContainsText) {this.filterContainsText = filterContainsText;}

    public String getFilterNotContainsText() {return filterNotContainsText;}

    public void setFilterNotContainsText(String filterNotContainsText) {this.filterNotContainsText = filterNotContainsText;}

    public boolean isCorrection() {return correction;}

    public void setCorrection(boolean correction) {this.correction = correction;}

    public boolean isCorrectionTitle() {return correctionTitle;}

    public void setCorrectionTitle(boolean correctionTitle) {this.correctionTitle = correctionTitle;}

    public boolean isCorrectionContent() {return correctionContent;}

    public void setCorrectionContent(boolean correctionContent) {this.correctionContent = correctionContent;}

    public boolean isCorrectionRegex() {return correctionRegex;}

    public void setCorrectionRegex(boolean correctionRegex) {this.correctionRegex = correctionRegex;}

    public String getGroupDisplay() {return groupDisplay;}

    /**
     * Enum.valueOf matches names exactly and is case-sensitive, so "ALL" gives ALL, "all" throws
     * IllegalArgumentException and a null field throws NullPointerException.
     */
    public GroupDisplay getGroupDisplayEnum() {return GroupDisplay.valueOf(groupDisplay);}

    public void setGroupDisplay(GroupDisplay groupDisplay) {this.groupDisplay = groupDisplay.name();}

    /**
     * Bypasses the enum check entirely; the text is only validated if getGroupDisplayEnum is
     * called later.
     */
    public void setGroupDisplay(String groupDisplay) {this.groupDisplay = groupDisplay;}

    public String getGroupOrder() {return groupOrder;}

    /**
     * Same lookup rules as getGroupDisplayEnum: an exact constant name is required or valueOf
     * throws.
     */
    public GroupOrder getGroupOrderEnum() {return GroupOrder.valueOf(groupOrder);}

    public void setGroupOrder(GroupOrder groupOrder) {this.groupOrder = groupOrder.name();}

    public void setGroupOrder(String groupOrder) {this.groupOrder = groupOrder;}

    public int getOrder() {return _order;}

    /**
     * The byte is widened to int, so this setter can only store -128 through 127, while both
     * constructors accept any int.
     */
    public void setOrder(byte order) {this._order = order;}

    /**
     * Identity rests on id alone, so two objects built by the second constructor (both id 0)
     * compare equal even when every setting differs. The getClass test also makes an instance
     * unequal to any subclass instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationGroupEntity that = (NotificationGroupEntity) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half onto its low half. For
        // example, id 1 hashes to 1, and id 4294967296 (1 shifted left 32) also hashes to 1, since
        // the high 1 lands on a zero low half.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Compares every setting but leaves out id and _order, so two copies at different ids or
     * positions with the same settings are deep-equal. Primitives are compared with != and strings
     * with a null-safe equals.
     */
    public boolean equalsDeep(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationGroupEntity that = (NotificationGroupEntity) o;
        if (monitoring != that.monitoring) return false;
        if (textAppName != that.textAppName) return false;
        if (textName != that.textName) return false;
        if (textTitle != that.textTitle) return false;
        if (textContent != that.textContent) return false;
        if (textBigContent != that.textBigContent) return false;
        if (textContentSize != that.textContentSize) return false;
        if (displayTime != that.displayTime) return false;
        if (vibrationTimes != that.vibrationTimes) return false;
        if (immediate != that.immediate) return false;
        if (connecting != that.connecting) return false;
        if (reminder != that.reminder) return false;
        if (ongoing != that.ongoing) return false;
        if (screenOff != that.screenOff) return false;
        if (repeat != that.repeat) return false;
        if (wakelock != that.wakelock) return false;
        // The null-safe pattern used for each string: two nulls match, one null against a non-null
        // value does not, otherwise String.equals decides.
        if (groupDisplay != null ? !groupDisplay.equals(that.groupDisplay) : that.groupDisplay != null)
            return false;
        if (groupOrder != null ? !groupOrder.equals(that.groupOrder) : that.groupOrder != null)
            return false;
        if (removeDevice != that.removeDevice) return false;
        if (removeWatch != that.removeWatch) return false;
        if (filter != that.filter) return false;
        if (filterTitle != that.filterTitle) return false;
        if (filterContent != that.filterContent) return false;
        if (filterRegex != that.filterRegex) return false;
        if (correction != that.correction) return false;
        if (correctionTitle != that.correctionTitle) return false;
        if (correctionContent != that.correctionContent) return false;
        if (correctionRegex != that.correctionRegex) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (alert != null ? !alert.equals(that.alert) : that.alert != null) return false;
        if (filterContainsText != null ? !filterContainsText.equals(that.filterContainsText) : that.filterContainsText != null)
            return false;
        // The last comparison is returned directly instead of being followed by return true.
        return filterNotContainsText != null ? filterNotContainsText.equals(that.filterNotContainsText) : that.filterNotContainsText == null;
    }

    @Override
    public String toString() {
        // Lists every field, including id and _order, with string values inside single quotes; a
        // null string prints as null.
        return "NotificationGroupEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", monitoring=" + monitoring +
                ", alert='" + alert + '\'' +
                ", textAppName=" + textAppName +
                ", textName=" + textName +
                ", textTitle=" + textTitle +
                ", textContent=" + textContent +
                ", textBigContent=" + textBigContent +
                ", textContentSlice=" + textContentSize +
                ", displayTime=" + displayTime +
                ", vibrationTimes=" + vibrationTimes +
                ", immediate=" + immediate +
                ", connecting=" + connecting +
                ", reminder=" + reminder +
                ", ongoing=" + ongoing +
                ", screenOff=" + screenOff +
                ", repeat=" + repeat +
                ", wakelock=" + wakelock +
                ", groupDisplay=" + groupDisplay +
                ", groupOrder=" + groupOrder +
                ", removeDevice=" + removeDevice +
                ", removeWatch" + removeWatch +
                ", filter=" + filter +
                ", filterTitle=" + filterTitle +
                ", filterContent=" + filterContent +
                ", filterRegex=" + filterRegex +
                ", filterContainsText='" + filterContainsText + '\'' +
                ", filterNotContainsText='" + filterNotContainsText + '\'' +
                ", correction=" + correction +
                ", correctionTitle=" + correctionTitle +
                ", correctionContent=" + correctionContent +
                ", correctionRegex=" + correctionRegex +
                ", _order=" + _order +
                '}';
    }
}
