package com.google.android.exoplayer2.source.dash;

public final class R {
    private R() {
    }

    public static final class string {
        public static int exo_download_completed = 2132017579;
        public static int exo_download_description = 2132017580;
        public static int exo_download_downloading = 2132017581;
        public static int exo_download_failed = 2132017582;
        public static int exo_download_notification_channel_name = 2132017583;
        public static int exo_download_paused = 2132017584;
        public static int exo_download_paused_for_network = 2132017585;
        public static int exo_download_paused_for_wifi = 2132017586;
        public static int exo_download_removing = 2132017587;
        public static int status_bar_notification_info_overflow = 2132018291;

        private string() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968642;
        public static int font = 2130969276;
        public static int fontProviderAuthority = 2130969278;
        public static int fontProviderCerts = 2130969279;
        public static int fontProviderFetchStrategy = 2130969281;
        public static int fontProviderFetchTimeout = 2130969282;
        public static int fontProviderPackage = 2130969283;
        public static int fontProviderQuery = 2130969284;
        public static int fontProviderSystemFontFamily = 2130969285;
        public static int fontStyle = 2130969286;
        public static int fontVariationSettings = 2130969287;
        public static int fontWeight = 2130969288;
        public static int lStar = 2130969425;
        public static int nestedScrollViewStyle = 2130969749;
        public static int queryPatterns = 2130969851;
        public static int shortcutMatchRequired = 2130969937;
        public static int ttcIndex = 2130970301;

        private attr() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099683;
        public static int androidx_core_secondary_text_default_material_light = 2131099684;
        public static int notification_action_color_filter = 2131102110;
        public static int notification_icon_bg_color = 2131102111;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165323;
        public static int compat_button_inset_vertical_material = 2131165324;
        public static int compat_button_padding_horizontal_material = 2131165325;
        public static int compat_button_padding_vertical_material = 2131165326;
        public static int compat_control_corner_material = 2131165327;
        public static int compat_notification_large_icon_max_height = 2131165328;
        public static int compat_notification_large_icon_max_width = 2131165329;
        public static int notification_action_icon_size = 2131166626;
        public static int notification_action_text_size = 2131166627;
        public static int notification_big_circle_margin = 2131166628;
        public static int notification_content_margin_start = 2131166629;
        public static int notification_large_icon_height = 2131166630;
        public static int notification_large_icon_width = 2131166631;
        public static int notification_main_column_padding_top = 2131166632;
        public static int notification_media_narrow_margin = 2131166633;
        public static int notification_right_icon_size = 2131166634;
        public static int notification_right_side_padding_top = 2131166635;
        public static int notification_small_icon_background_padding = 2131166636;
        public static int notification_small_icon_size_as_large = 2131166637;
        public static int notification_subtext_size = 2131166638;
        public static int notification_top_pad = 2131166639;
        public static int notification_top_pad_large_text = 2131166640;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131232396;
        public static int notification_bg = 2131232397;
        public static int notification_bg_low = 2131232398;
        public static int notification_bg_low_normal = 2131232399;
        public static int notification_bg_low_pressed = 2131232400;
        public static int notification_bg_normal = 2131232401;
        public static int notification_bg_normal_pressed = 2131232402;
        public static int notification_icon_background = 2131232403;
        public static int notification_template_icon_bg = 2131232407;
        public static int notification_template_icon_low_bg = 2131232408;
        public static int notification_tile_bg = 2131232409;
        public static int notify_panel_notification_icon_bg = 2131232410;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361815;
        public static int accessibility_custom_action_0 = 2131361816;
        public static int accessibility_custom_action_1 = 2131361817;
        public static int accessibility_custom_action_10 = 2131361818;
        public static int accessibility_custom_action_11 = 2131361819;
        public static int accessibility_custom_action_12 = 2131361820;
        public static int accessibility_custom_action_13 = 2131361821;
        public static int accessibility_custom_action_14 = 2131361822;
        public static int accessibility_custom_action_15 = 2131361823;
        public static int accessibility_custom_action_16 = 2131361824;
        public static int accessibility_custom_action_17 = 2131361825;
        public static int accessibility_custom_action_18 = 2131361826;
        public static int accessibility_custom_action_19 = 2131361827;
        public static int accessibility_custom_action_2 = 2131361828;
        public static int accessibility_custom_action_20 = 2131361829;
        public static int accessibility_custom_action_21 = 2131361830;
        public static int accessibility_custom_action_22 = 2131361831;
        public static int accessibility_custom_action_23 = 2131361832;
        public static int accessibility_custom_action_24 = 2131361833;
        public static int accessibility_custom_action_25 = 2131361834;
        public static int accessibility_custom_action_26 = 2131361835;
        public static int accessibility_custom_action_27 = 2131361836;
        public static int accessibility_custom_action_28 = 2131361837;
        public static int accessibility_custom_action_29 = 2131361838;
        public static int accessibility_custom_action_3 = 2131361839;
        public static int accessibility_custom_action_30 = 2131361840;
        public static int accessibility_custom_action_31 = 2131361841;
        public static int accessibility_custom_action_4 = 2131361842;
        public static int accessibility_custom_action_5 = 2131361843;
        public static int accessibility_custom_action_6 = 2131361844;
        public static int accessibility_custom_action_7 = 2131361845;
        public static int accessibility_custom_action_8 = 2131361846;
        public static int accessibility_custom_action_9 = 2131361847;
        public static int action_container = 2131361878;
        public static int action_divider = 2131361883;
        public static int action_image = 2131361890;
        public static int action_text = 2131361954;
        public static int actions = 2131361960;
        public static int async = 2131362070;
        public static int blocking = 2131362183;
        public static int chronometer = 2131362283;
        public static int dialog_button = 2131362416;
        public static int forever = 2131362640;
        public static int icon = 2131362726;
        public static int icon_group = 2131362730;
        public static int info = 2131362755;
        public static int italic = 2131362998;
        public static int line1 = 2131363044;
        public static int line3 = 2131363045;
        public static int normal = 2131363587;
        public static int notification_background = 2131363590;
        public static int notification_main_column = 2131363657;
        public static int notification_main_column_container = 2131363658;
        public static int right_icon = 2131363997;
        public static int right_side = 2131363999;
        public static int tag_accessibility_actions = 2131364163;
        public static int tag_accessibility_clickable_spans = 2131364164;
        public static int tag_accessibility_heading = 2131364165;
        public static int tag_accessibility_pane_title = 2131364166;
        public static int tag_on_apply_window_listener = 2131364169;
        public static int tag_on_receive_content_listener = 2131364170;
        public static int tag_on_receive_content_mime_types = 2131364171;
        public static int tag_screen_reader_focusable = 2131364172;
        public static int tag_state_description = 2131364175;
        public static int tag_transition_group = 2131364177;
        public static int tag_unhandled_key_event_manager = 2131364178;
        public static int tag_unhandled_key_listeners = 2131364179;
        public static int tag_window_insets_animation_callback = 2131364180;
        public static int text = 2131364193;
        public static int text2 = 2131364194;
        public static int time = 2131364218;
        public static int title = 2131364245;
        public static int view_tree_lifecycle_owner = 2131364365;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427425;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558677;
        public static int notification_action = 2131558983;
        public static int notification_action_tombstone = 2131558984;
        public static int notification_template_custom_big = 2131558991;
        public static int notification_template_icon_group = 2131558992;
        public static int notification_template_part_chronometer = 2131558996;
        public static int notification_template_part_time = 2131558997;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] Capability;
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily;
        public static int[] FontFamilyFont;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor;
        public static int[] GradientColorItem;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        static {
            int[] iArr = {R.attr.queryPatterns, R.attr.shortcutMatchRequired};
            Capability = iArr;
            int[] iArr2 = {16843173, 16843551, 16844359, R.attr.alpha, R.attr.lStar};
            ColorStateListItem = iArr2;
            int[] iArr3 = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, 2130969280, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
            FontFamily = iArr3;
            int[] iArr4 = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
            FontFamilyFont = iArr4;
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
        }

        private styleable() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083557;
        public static int TextAppearance_Compat_Notification_Info = 2132083558;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083560;
        public static int TextAppearance_Compat_Notification_Time = 2132083563;
        public static int TextAppearance_Compat_Notification_Title = 2132083565;
        public static int Widget_Compat_NotificationActionContainer = 2132084025;
        public static int Widget_Compat_NotificationActionText = 2132084026;

        private style() {
        }
    }
}
