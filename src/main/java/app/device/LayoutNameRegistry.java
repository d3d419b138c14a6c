/*
 * Builds a static HashMap that links layout tag strings of the form layout/<name>_0 with the app's
 * layout resource ids, once, when the class loads. Each Com1_2.instanceof_ call in the static
 * block passes the map along with two resource id and tag pairs, so the 51 calls carry 102 pairs,
 * the same number given as the map's capacity. The class is abstract and has only static members,
 * so it is used without creating an instance.
 */
package app.device;

import com.mbridge.msdk.activity.Com1_2;

import hu.selronia.haylou.hello.R;

import java.util.HashMap;

public abstract class LayoutNameRegistry {
    // Layout tag names mapped to their layout resources.
    public static final HashMap layoutNames;

    static {
        // 102 equals 51 calls times two pairs; when layouts are added, keep this number in step
        // with the count of pairs.
        HashMap hashMap = new HashMap<>(102);
        // Assigning the field before it is filled does not expose a half-built map to other
        // threads, because the JVM makes them wait until this static block has finished before
        // they can read layoutNames.
        layoutNames = hashMap;
        // The argument order is first id, map, first tag, second id, second tag; swapping an id
        // with a tag, or taking ids from one pair and tags from another, would link a layout with
        // the wrong name.
        Com1_2.instanceof_(R.layout.activity_notification_edit, hashMap, "layout/activity_notification_edit_0", R.layout.bottom_sheet_battery_setting_dialog, "layout/bottom_sheet_battery_setting_dialog_0");
        Com1_2.instanceof_(R.layout.bottom_sheet_blood_oxygen_setting, hashMap, "layout/bottom_sheet_blood_oxygen_setting_0", R.layout.bottom_sheet_blood_pressure_setting, "layout/bottom_sheet_blood_pressure_setting_0");
        Com1_2.instanceof_(R.layout.bottom_sheet_call_contacts_edit_setting, hashMap, "layout/bottom_sheet_call_contacts_edit_setting_0", R.layout.bottom_sheet_pulse_setting, "layout/bottom_sheet_pulse_setting_0");
        Com1_2.instanceof_(R.layout.bottom_sheet_step_setting, hashMap, "layout/bottom_sheet_step_setting_0", R.layout.bottom_sheet_touch_setting, "layout/bottom_sheet_touch_setting_0");
        Com1_2.instanceof_(R.layout.bottom_sheet_watch_face_color, hashMap, "layout/bottom_sheet_watch_face_color_0", R.layout.bottom_sheet_watch_face_setting, "layout/bottom_sheet_watch_face_setting_0");
        Com1_2.instanceof_(R.layout.bottom_sheet_weather_setting, hashMap, "layout/bottom_sheet_weather_setting_0", R.layout.bottom_sheet_workout_setting, "layout/bottom_sheet_workout_setting_0");
        // Calls run in alphabetical order of tag only to make an entry easy to find; a HashMap
        // keeps no order, so moving a call has no effect on lookups.
        Com1_2.instanceof_(R.layout.fragment_alarm_edit, hashMap, "layout/fragment_alarm_edit_0", R.layout.fragment_blood_oxygen_details, "layout/fragment_blood_oxygen_details_0");
        Com1_2.instanceof_(R.layout.fragment_blood_pressure_details, hashMap, "layout/fragment_blood_pressure_details_0", R.layout.fragment_call, "layout/fragment_call_0");
        Com1_2.instanceof_(R.layout.fragment_device_settings, hashMap, "layout/fragment_device_settings_0", R.layout.fragment_device_settings_connection, "layout/fragment_device_settings_connection_0");
        Com1_2.instanceof_(R.layout.fragment_device_settings_menu, hashMap, "layout/fragment_device_settings_menu_0", R.layout.fragment_device_settings_profile, "layout/fragment_device_settings_profile_0");
        Com1_2.instanceof_(R.layout.fragment_device_settings_setting, hashMap, "layout/fragment_device_settings_setting_0", R.layout.fragment_device_settings_sync, "layout/fragment_device_settings_sync_0");
        Com1_2.instanceof_(R.layout.fragment_dnd_edit, hashMap, "layout/fragment_dnd_edit_0", R.layout.fragment_export_data, "layout/fragment_export_data_0");
        Com1_2.instanceof_(R.layout.fragment_export_main, hashMap, "layout/fragment_export_main_0", R.layout.fragment_main, "layout/fragment_main_0");
        Com1_2.instanceof_(R.layout.fragment_notification_edit, hashMap, "layout/fragment_notification_edit_0", R.layout.fragment_notification_edit_correction, "layout/fragment_notification_edit_correction_0");
        Com1_2.instanceof_(R.layout.fragment_notification_edit_filter, hashMap, "layout/fragment_notification_edit_filter_0", R.layout.fragment_notification_edit_setting, "layout/fragment_notification_edit_setting_0");
        Com1_2.instanceof_(R.layout.fragment_pulse_details, hashMap, "layout/fragment_pulse_details_0", R.layout.fragment_reminder_edit, "layout/fragment_reminder_edit_0");
        Com1_2.instanceof_(R.layout.fragment_sleep_details, hashMap, "layout/fragment_sleep_details_0", R.layout.fragment_step_details, "layout/fragment_step_details_0");
        Com1_2.instanceof_(R.layout.fragment_text, hashMap, "layout/fragment_text_0", R.layout.fragment_touch_control, "layout/fragment_touch_control_0");
        Com1_2.instanceof_(R.layout.fragment_touch_function, hashMap, "layout/fragment_touch_function_0", R.layout.fragment_touch_main, "layout/fragment_touch_main_0");
        Com1_2.instanceof_(R.layout.fragment_touch_settings, hashMap, "layout/fragment_touch_settings_0", R.layout.fragment_watch_face, "layout/fragment_watch_face_0");
        Com1_2.instanceof_(R.layout.fragment_watch_face_custom, hashMap, "layout/fragment_watch_face_custom_0", R.layout.fragment_watch_face_edit, "layout/fragment_watch_face_edit_0");
        Com1_2.instanceof_(R.layout.fragment_watch_face_edit_main, hashMap, "layout/fragment_watch_face_edit_main_0", R.layout.fragment_watch_face_edit_new, "layout/fragment_watch_face_edit_new_0");
        Com1_2.instanceof_(R.layout.fragment_watch_face_edit_resource, hashMap, "layout/fragment_watch_face_edit_resource_0", R.layout.fragment_watch_face_editor, "layout/fragment_watch_face_editor_0");
        Com1_2.instanceof_(R.layout.fragment_watch_face_more, hashMap, "layout/fragment_watch_face_more_0", R.layout.fragment_weather_forecast, "layout/fragment_weather_forecast_0");
        Com1_2.instanceof_(R.layout.fragment_weather_location, hashMap, "layout/fragment_weather_location_0", R.layout.fragment_workout_details, "layout/fragment_workout_details_0");
        // Each tag repeats its resource name exactly, e.g. R.layout.incl_weather_map goes with
        // layout/incl_weather_map_0; new entries should keep that shape so they match the others.
        Com1_2.instanceof_(R.layout.incl_weather_map, hashMap, "layout/incl_weather_map_0", R.layout.item_main_alarm, "layout/item_main_alarm_0");
        Com1_2.instanceof_(R.layout.item_main_battery, hashMap, "layout/item_main_battery_0", R.layout.item_main_connection, "layout/item_main_connection_0");
        Com1_2.instanceof_(R.layout.item_main_control, hashMap, "layout/item_main_control_0", R.layout.item_main_dnd, "layout/item_main_dnd_0");
        Com1_2.instanceof_(R.layout.item_main_pulse, hashMap, "layout/item_main_pulse_0", R.layout.item_main_reminder, "layout/item_main_reminder_0");
        Com1_2.instanceof_(R.layout.item_main_sleep, hashMap, "layout/item_main_sleep_0", R.layout.item_main_step, "layout/item_main_step_0");
        Com1_2.instanceof_(R.layout.item_main_tracking, hashMap, "layout/item_main_tracking_0", R.layout.item_main_weather, "layout/item_main_weather_0");
        // This call joins the last item_main layout with the first row layout, so a call need not
        // group related layouts; only each id and tag inside it must belong together.
        Com1_2.instanceof_(R.layout.item_main_workout, hashMap, "layout/item_main_workout_0", R.layout.row_alarm, "layout/row_alarm_0");
        Com1_2.instanceof_(R.layout.row_blood_oxygen_daily, hashMap, "layout/row_blood_oxygen_daily_0", R.layout.row_blood_oxygen_monthly, "layout/row_blood_oxygen_monthly_0");
        Com1_2.instanceof_(R.layout.row_blood_oxygen_weekly, hashMap, "layout/row_blood_oxygen_weekly_0", R.layout.row_blood_oxygen_yearly, "layout/row_blood_oxygen_yearly_0");
        Com1_2.instanceof_(R.layout.row_blood_pressure_daily, hashMap, "layout/row_blood_pressure_daily_0", R.layout.row_blood_pressure_monthly, "layout/row_blood_pressure_monthly_0");
        Com1_2.instanceof_(R.layout.row_blood_pressure_weekly, hashMap, "layout/row_blood_pressure_weekly_0", R.layout.row_blood_pressure_yearly, "layout/row_blood_pressure_yearly_0");
        Com1_2.instanceof_(R.layout.row_call_contact, hashMap, "layout/row_call_contact_0", R.layout.row_call_contact_edit, "layout/row_call_contact_edit_0");
        Com1_2.instanceof_(R.layout.row_device_setting_menu, hashMap, "layout/row_device_setting_menu_0", R.layout.row_dnd, "layout/row_dnd_0");
        Com1_2.instanceof_(R.layout.row_main_setting, hashMap, "layout/row_main_setting_0", R.layout.row_notification, "layout/row_notification_0");
        Com1_2.instanceof_(R.layout.row_pulse_daily, hashMap, "layout/row_pulse_daily_0", R.layout.row_pulse_monthly, "layout/row_pulse_monthly_0");
        Com1_2.instanceof_(R.layout.row_pulse_weekly, hashMap, "layout/row_pulse_weekly_0", R.layout.row_pulse_yearly, "layout/row_pulse_yearly_0");
        Com1_2.instanceof_(R.layout.row_purchase, hashMap, "layout/row_purchase_0", R.layout.row_reminder, "layout/row_reminder_0");
        Com1_2.instanceof_(R.layout.row_sleep_daily, hashMap, "layout/row_sleep_daily_0", R.layout.row_sleep_monthly, "layout/row_sleep_monthly_0");
        Com1_2.instanceof_(R.layout.row_sleep_weekly, hashMap, "layout/row_sleep_weekly_0", R.layout.row_sleep_yearly, "layout/row_sleep_yearly_0");
        Com1_2.instanceof_(R.layout.row_step_daily, hashMap, "layout/row_step_daily_0", R.layout.row_step_monthly, "layout/row_step_monthly_0");
        Com1_2.instanceof_(R.layout.row_step_weekly, hashMap, "layout/row_step_weekly_0", R.layout.row_step_yearly, "layout/row_step_yearly_0");
        Com1_2.instanceof_(R.layout.row_watch_face_custom, hashMap, "layout/row_watch_face_custom_0", R.layout.row_watch_face_edit, "layout/row_watch_face_edit_0");
        Com1_2.instanceof_(R.layout.row_watch_face_edit_new, hashMap, "layout/row_watch_face_edit_new_0", R.layout.row_watch_face_edit_resource_character, "layout/row_watch_face_edit_resource_character_0");
        Com1_2.instanceof_(R.layout.row_watch_face_edit_resource_image, hashMap, "layout/row_watch_face_edit_resource_image_0", R.layout.row_watch_face_editor, "layout/row_watch_face_editor_0");
        Com1_2.instanceof_(R.layout.row_workout_daily, hashMap, "layout/row_workout_daily_0", R.layout.row_workout_monthly, "layout/row_workout_monthly_0");
        // The workout rows close the block; from here on the map holds every pair passed above.
        Com1_2.instanceof_(R.layout.row_workout_weekly, hashMap, "layout/row_workout_weekly_0", R.layout.row_workout_yearly, "layout/row_workout_yearly_0");
    }
}
