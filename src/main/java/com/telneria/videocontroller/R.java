package com.telneria.videocontroller;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int enableAudioFocus = 2130969611;
        public static final int looping = 2130970377;
        public static final int playerBackgroundColor = 2130970659;
        public static final int screenScaleType = 2130971382;

        private attr() {
        }
    }

    public static final class color {
        public static final int dkplayer_background_color = 2131100749;
        public static final int dkplayer_theme_color = 2131100750;
        public static final int dkplayer_theme_color_translucent = 2131100751;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dkplayer_controller_height = 2131167002;
        public static final int dkplayer_controller_icon_padding = 2131167003;
        public static final int dkplayer_controller_seekbar_max_size = 2131167004;
        public static final int dkplayer_controller_seekbar_size_n = 2131167005;
        public static final int dkplayer_controller_seekbar_size_s = 2131167006;
        public static final int dkplayer_controller_text_size = 2131167007;
        public static final int dkplayer_controller_time_text_size = 2131167008;
        public static final int dkplayer_default_spacing = 2131167009;
        public static final int dkplayer_play_btn_size = 2131167010;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int dkplayer_battery_level = 2131231632;
        public static final int dkplayer_ic_action_arrow_back = 2131231633;
        public static final int dkplayer_ic_action_autorenew = 2131231634;
        public static final int dkplayer_ic_action_battery = 2131231635;
        public static final int dkplayer_ic_action_battery_10 = 2131231636;
        public static final int dkplayer_ic_action_battery_20 = 2131231637;
        public static final int dkplayer_ic_action_battery_30 = 2131231638;
        public static final int dkplayer_ic_action_battery_40 = 2131231639;
        public static final int dkplayer_ic_action_battery_50 = 2131231640;
        public static final int dkplayer_ic_action_battery_60 = 2131231641;
        public static final int dkplayer_ic_action_battery_70 = 2131231642;
        public static final int dkplayer_ic_action_battery_80 = 2131231643;
        public static final int dkplayer_ic_action_battery_90 = 2131231644;
        public static final int dkplayer_ic_action_brightness = 2131231645;
        public static final int dkplayer_ic_action_close = 2131231646;
        public static final int dkplayer_ic_action_fast_forward = 2131231647;
        public static final int dkplayer_ic_action_fast_rewind = 2131231648;
        public static final int dkplayer_ic_action_fullscreen = 2131231649;
        public static final int dkplayer_ic_action_fullscreen_exit = 2131231650;
        public static final int dkplayer_ic_action_lock_close = 2131231651;
        public static final int dkplayer_ic_action_lock_open = 2131231652;
        public static final int dkplayer_ic_action_pause = 2131231653;
        public static final int dkplayer_ic_action_play_arrow = 2131231654;
        public static final int dkplayer_ic_action_replay = 2131231655;
        public static final int dkplayer_ic_action_volume_off = 2131231656;
        public static final int dkplayer_ic_action_volume_up = 2131231657;
        public static final int dkplayer_layer_progress_bar = 2131231658;
        public static final int dkplayer_progress_loading = 2131231659;
        public static final int dkplayer_seekbar_thumb = 2131231660;
        public static final int dkplayer_seekbar_thumb_normal = 2131231661;
        public static final int dkplayer_seekbar_thumb_pressed = 2131231662;
        public static final int dkplayer_selector_full_screen_button = 2131231663;
        public static final int dkplayer_selector_lock_button = 2131231664;
        public static final int dkplayer_selector_play_button = 2131231665;
        public static final int dkplayer_shape_back_bg = 2131231666;
        public static final int dkplayer_shape_play_bg = 2131231668;
        public static final int dkplayer_shape_standard_controller_top_bg = 2131231669;
        public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131231670;
        public static final int dkplayer_shape_status_view_btn = 2131231671;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131296627;
        public static final int bottom_container = 2131296730;
        public static final int bottom_progress = 2131296739;
        public static final int center_container = 2131297167;
        public static final int complete_container = 2131297419;
        public static final int curr_time = 2131297586;
        public static final int fullscreen = 2131298418;
        public static final int iv_battery = 2131299054;
        public static final int iv_icon = 2131299267;
        public static final int iv_play = 2131299400;
        public static final int iv_refresh = 2131299429;
        public static final int iv_replay = 2131299435;
        public static final int loading = 2131300560;
        public static final int lock = 2131300568;
        public static final int message = 2131300686;
        public static final int net_warning_layout = 2131300806;
        public static final int pro_percent = 2131301240;
        public static final int seekBar = 2131302201;
        public static final int start_play = 2131302455;
        public static final int status_btn = 2131302469;
        public static final int stop_fullscreen = 2131302480;
        public static final int sys_time = 2131302583;
        public static final int thumb = 2131302815;
        public static final int title = 2131302846;
        public static final int title_container = 2131302858;
        public static final int total_time = 2131302943;
        public static final int tv_percent = 2131304623;
        public static final int type_16_9 = 2131305726;
        public static final int type_4_3 = 2131305727;
        public static final int type_center_crop = 2131305728;
        public static final int type_default = 2131305730;
        public static final int type_match_parent = 2131305733;
        public static final int type_original = 2131305735;

        private id() {
        }
    }

    public static final class layout {
        public static final int dkplayer_layout_complete_view = 2131493937;
        public static final int dkplayer_layout_error_view = 2131493938;
        public static final int dkplayer_layout_gesture_control_view = 2131493940;
        public static final int dkplayer_layout_live_control_view = 2131493941;
        public static final int dkplayer_layout_prepare_view = 2131493942;
        public static final int dkplayer_layout_standard_controller = 2131493943;
        public static final int dkplayer_layout_title_view = 2131493944;
        public static final int dkplayer_layout_vod_control_view = 2131493945;


        private layout() {
        }
    }

    public static final class string {
        public static final int dkplayer_continue_play = 2131821775;
        public static final int dkplayer_error_message = 2131821776;
        public static final int dkplayer_lock_tip = 2131821777;
        public static final int dkplayer_locked = 2131821778;
        public static final int dkplayer_replay = 2131821779;
        public static final int dkplayer_retry = 2131821780;
        public static final int dkplayer_unlocked = 2131821781;
        public static final int dkplayer_wifi_tip = 2131821782;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] VideoView = new int[]{2130969611, 2130970377, 2130970659, 2130971382};
        public static final int VideoView_enableAudioFocus = 0;
        public static final int VideoView_looping = 1;
        public static final int VideoView_playerBackgroundColor = 2;
        public static final int VideoView_screenScaleType = 3;

        private styleable() {
        }
    }
}
