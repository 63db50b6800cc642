package com.ixrerio.donutprogress;

public final class R {
    private R() {

    }

    public static final class attr {
        public static final int donut_background_color = 2130968989;
        public static final int donut_finished_color = 2130968991;
        public static final int donut_finished_stroke_width = 2130968992;
        public static final int donut_inner_bottom_text = 2130968993;
        public static final int donut_inner_bottom_text_color = 2130968994;
        public static final int donut_inner_bottom_text_size = 2130968995;

        public static final int donut_max = 2130968997;
        public static final int donut_prefix = 2130968998;

        public static final int donut_progress = 2130969000;
        public static final int donut_start_angle = 2130969002;
        public static final int donut_suffix = 2130969003;
        public static final int donut_text = 2130969005;
        public static final int donut_text_color = 2130969006;
        public static final int donut_text_size = 2130969007;
        public static final int donut_unfinished_color = 2130969008;
        public static final int donut_unfinished_stroke_width = 2130969009;

        private attr() {}
    }

    public static final class styleable {
        public static final int DonutProgress_donut_background_color = 0;
        public static final int DonutProgress_donut_circle_starting_degree = 1;
        public static final int DonutProgress_donut_finished_color = 2;
        public static final int DonutProgress_donut_finished_stroke_width = 3;
        public static final int DonutProgress_donut_inner_bottom_text = 4;
        public static final int DonutProgress_donut_inner_bottom_text_color = 5;
        public static final int DonutProgress_donut_inner_bottom_text_size = 6;
        public static final int DonutProgress_donut_inner_drawable = 7;
        public static final int DonutProgress_donut_max = 8;
        public static final int DonutProgress_donut_prefix = 9;
        public static final int DonutProgress_donut_prefix_text = 10;
        public static final int DonutProgress_donut_progress = 11;
        public static final int DonutProgress_donut_show_text = 12;
        public static final int DonutProgress_donut_start_angle = 13;
        public static final int DonutProgress_donut_suffix = 14;
        public static final int DonutProgress_donut_suffix_text = 15;
        public static final int DonutProgress_donut_text = 16;
        public static final int DonutProgress_donut_text_color = 17;
        public static final int DonutProgress_donut_text_size = 18;
        public static final int DonutProgress_donut_unfinished_color = 19;
        public static final int DonutProgress_donut_unfinished_stroke_width = 20;
        public static final int[] DonutProgress = new int[] {
            2130968989,
            2130968990,
            2130968991,
            2130968992,
            2130968993,
            2130968994,
            2130968995,
            2130968996,
            2130968997,
            2130968998,
            2130968999,
            2130969000,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969005,
            2130969006,
            2130969007,
            2130969008,
            2130969009
        };

        private styleable() {

        }
    }
}
