package com.telneria.videoplayer;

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

    public static final class id {
        public static final int type_16_9 = 2131305726;
        public static final int type_4_3 = 2131305727;
        public static final int type_center_crop = 2131305728;
        public static final int type_default = 2131305730;
        public static final int type_match_parent = 2131305733;
        public static final int type_original = 2131305735;

        private id() {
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
