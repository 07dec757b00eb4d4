package com.teldavia.wifiup;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int dialog_enter = 0x7f01002b;
        public static final int dialog_exit = 0x7f01002c;
        public static final int photo_dialog_in_anim = 0x7f010054;
        public static final int photo_dialog_out_anim = 0x7f010055;
        public static final int push_left_in = 0x7f010056;
        public static final int push_left_out = 0x7f010057;
        public static final int push_right_in = 0x7f010058;
        public static final int push_right_out = 0x7f010059;
        public static final int scale_anim = 0x7f01005a;
    }

    public static final class attr {
        private attr() {}

        public static final int center_text = 0x7f0300bd;
        public static final int center_textcolor = 0x7f0300be;
        public static final int head_back = 0x7f030228;
        public static final int left_image = 0x7f030332;
        public static final int right_image = 0x7f0305a6;
        public static final int right_text = 0x7f0305a7;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f050023;
        public static final int colorPrimary = 0x7f050046;
        public static final int color_333 = 0x7f050048;
        public static final int color_666 = 0x7f050049;
        public static final int color_999 = 0x7f05004a;
        public static final int color_accent = 0x7f05004b;
        public static final int color_primary = 0x7f05004c;
        public static final int color_primary_dark = 0x7f05004d;
        public static final int purple_200 = 0x7f050321;
        public static final int purple_500 = 0x7f050322;
        public static final int purple_700 = 0x7f050323;
        public static final int setting_item_bg_color = 0x7f050355;
        public static final int setting_item_desc_color = 0x7f050356;
        public static final int setting_item_line_color = 0x7f050357;
        public static final int setting_item_title_color = 0x7f050358;
        public static final int teal_200 = 0x7f050360;
        public static final int teal_700 = 0x7f050361;
        public static final int translucent = 0x7f05036a;
        public static final int white = 0x7f0503b5;
    }

    public static final class dimen {
        private dimen() {}

        public static final int dp_0 = 0x7f060092;
        public static final int dp_1 = 0x7f060093;
        public static final int dp_10 = 0x7f060094;
        public static final int dp_100 = 0x7f060095;
        public static final int dp_102 = 0x7f060096;
        public static final int dp_103 = 0x7f060097;
        public static final int dp_104 = 0x7f060098;
        public static final int dp_106 = 0x7f060099;
        public static final int dp_11 = 0x7f06009a;
        public static final int dp_112 = 0x7f06009b;
        public static final int dp_115 = 0x7f06009c;
        public static final int dp_116 = 0x7f06009d;
        public static final int dp_12 = 0x7f06009e;
        public static final int dp_120 = 0x7f06009f;
        public static final int dp_124 = 0x7f0600a0;
        public static final int dp_126 = 0x7f0600a1;
        public static final int dp_128 = 0x7f0600a2;
        public static final int dp_13 = 0x7f0600a3;
        public static final int dp_130 = 0x7f0600a4;
        public static final int dp_132 = 0x7f0600a5;
        public static final int dp_136 = 0x7f0600a6;
        public static final int dp_14 = 0x7f0600a7;
        public static final int dp_140 = 0x7f0600a8;
        public static final int dp_144 = 0x7f0600a9;
        public static final int dp_148 = 0x7f0600aa;
        public static final int dp_149 = 0x7f0600ab;
        public static final int dp_15 = 0x7f0600ac;
        public static final int dp_150 = 0x7f0600ad;
        public static final int dp_156 = 0x7f0600ae;
        public static final int dp_16 = 0x7f0600af;
        public static final int dp_160 = 0x7f0600b0;
        public static final int dp_168 = 0x7f0600b1;
        public static final int dp_17 = 0x7f0600b2;
        public static final int dp_170 = 0x7f0600b3;
        public static final int dp_176 = 0x7f0600b4;
        public static final int dp_178 = 0x7f0600b5;
        public static final int dp_18 = 0x7f0600b6;
        public static final int dp_180 = 0x7f0600b7;
        public static final int dp_183 = 0x7f0600b8;
        public static final int dp_189 = 0x7f0600b9;
        public static final int dp_19 = 0x7f0600ba;
        public static final int dp_190 = 0x7f0600bb;
        public static final int dp_192 = 0x7f0600bc;
        public static final int dp_197 = 0x7f0600bd;
        public static final int dp_2 = 0x7f0600be;
        public static final int dp_20 = 0x7f0600bf;
        public static final int dp_200 = 0x7f0600c0;
        public static final int dp_208 = 0x7f0600c1;
        public static final int dp_21 = 0x7f0600c2;
        public static final int dp_219 = 0x7f0600c3;
        public static final int dp_22 = 0x7f0600c4;
        public static final int dp_220 = 0x7f0600c5;
        public static final int dp_224 = 0x7f0600c6;
        public static final int dp_23 = 0x7f0600c7;
        public static final int dp_235 = 0x7f0600c8;
        public static final int dp_24 = 0x7f0600c9;
        public static final int dp_240 = 0x7f0600ca;
        public static final int dp_248 = 0x7f0600cb;
        public static final int dp_25 = 0x7f0600cc;
        public static final int dp_250 = 0x7f0600cd;
        public static final int dp_255 = 0x7f0600ce;
        public static final int dp_26 = 0x7f0600cf;
        public static final int dp_260 = 0x7f0600d0;
        public static final int dp_27 = 0x7f0600d1;
        public static final int dp_272 = 0x7f0600d2;
        public static final int dp_28 = 0x7f0600d3;
        public static final int dp_280 = 0x7f0600d4;
        public static final int dp_29 = 0x7f0600d5;
        public static final int dp_290 = 0x7f0600d6;
        public static final int dp_3 = 0x7f0600d7;
        public static final int dp_30 = 0x7f0600d8;
        public static final int dp_300 = 0x7f0600d9;
        public static final int dp_31 = 0x7f0600da;
        public static final int dp_32 = 0x7f0600db;
        public static final int dp_328 = 0x7f0600dc;
        public static final int dp_33 = 0x7f0600dd;
        public static final int dp_335 = 0x7f0600de;
        public static final int dp_34 = 0x7f0600df;
        public static final int dp_35 = 0x7f0600e0;
        public static final int dp_36 = 0x7f0600e1;
        public static final int dp_37 = 0x7f0600e2;
        public static final int dp_38 = 0x7f0600e3;
        public static final int dp_39 = 0x7f0600e4;
        public static final int dp_4 = 0x7f0600e5;
        public static final int dp_40 = 0x7f0600e6;
        public static final int dp_41 = 0x7f0600e7;
        public static final int dp_42 = 0x7f0600e8;
        public static final int dp_44 = 0x7f0600e9;
        public static final int dp_45 = 0x7f0600ea;
        public static final int dp_46 = 0x7f0600eb;
        public static final int dp_47 = 0x7f0600ec;
        public static final int dp_48 = 0x7f0600ed;
        public static final int dp_5 = 0x7f0600ee;
        public static final int dp_50 = 0x7f0600ef;
        public static final int dp_508 = 0x7f0600f0;
        public static final int dp_51 = 0x7f0600f1;
        public static final int dp_52 = 0x7f0600f2;
        public static final int dp_53 = 0x7f0600f3;
        public static final int dp_54 = 0x7f0600f4;
        public static final int dp_55 = 0x7f0600f5;
        public static final int dp_56 = 0x7f0600f6;
        public static final int dp_57 = 0x7f0600f7;
        public static final int dp_58 = 0x7f0600f8;
        public static final int dp_6 = 0x7f0600f9;
        public static final int dp_60 = 0x7f0600fa;
        public static final int dp_62 = 0x7f0600fb;
        public static final int dp_63 = 0x7f0600fc;
        public static final int dp_64 = 0x7f0600fd;
        public static final int dp_65 = 0x7f0600fe;
        public static final int dp_66 = 0x7f0600ff;
        public static final int dp_67 = 0x7f060100;
        public static final int dp_68 = 0x7f060101;
        public static final int dp_7 = 0x7f060102;
        public static final int dp_70 = 0x7f060103;
        public static final int dp_72 = 0x7f060104;
        public static final int dp_73 = 0x7f060105;
        public static final int dp_74 = 0x7f060106;
        public static final int dp_75 = 0x7f060107;
        public static final int dp_76 = 0x7f060108;
        public static final int dp_77 = 0x7f060109;
        public static final int dp_78 = 0x7f06010a;
        public static final int dp_79 = 0x7f06010b;
        public static final int dp_8 = 0x7f06010c;
        public static final int dp_80 = 0x7f06010d;
        public static final int dp_82 = 0x7f06010e;
        public static final int dp_84 = 0x7f06010f;
        public static final int dp_86 = 0x7f060110;
        public static final int dp_88 = 0x7f060111;
        public static final int dp_9 = 0x7f060112;
        public static final int dp_90 = 0x7f060113;
        public static final int dp_92 = 0x7f060114;
        public static final int dp_94 = 0x7f060115;
        public static final int dp_95 = 0x7f060116;
        public static final int dp_96 = 0x7f060117;
        public static final int dp_98 = 0x7f060118;
        public static final int sp_10 = 0x7f06049a;
        public static final int sp_11 = 0x7f06049b;
        public static final int sp_12 = 0x7f06049c;
        public static final int sp_13 = 0x7f06049d;
        public static final int sp_14 = 0x7f06049e;
        public static final int sp_15 = 0x7f06049f;
        public static final int sp_16 = 0x7f0604a0;
        public static final int sp_18 = 0x7f0604a1;
        public static final int sp_20 = 0x7f0604a2;
        public static final int sp_22 = 0x7f0604a3;
        public static final int sp_24 = 0x7f0604a4;
        public static final int sp_8 = 0x7f0604a5;
        public static final int sp_9 = 0x7f0604a6;
    }

    public static final class drawable {
        private drawable() {}

        public static final int btn_look_video = 0x7f0700d2;
        public static final int btn_optimized_bg = 0x7f0700d3;
        public static final int btn_optimized_select_bg = 0x7f0700d4;
        public static final int enhance_before_ic = 0x7f0700df;
        public static final int ic_circle = 0x7f0700ec;
        public static final int ic_dialog_close = 0x7f0700ef;
        public static final int ic_home1 = 0x7f0700f0;
        public static final int ic_home3 = 0x7f0700f1;
        public static final int ic_home5 = 0x7f0700f2;
        public static final int ic_home_1_1 = 0x7f0700f3;
        public static final int ic_home_menu_01 = 0x7f0700f4;
        public static final int ic_home_menu_02 = 0x7f0700f5;
        public static final int ic_home_menu_03 = 0x7f0700f6;
        public static final int ic_home_menu_04 = 0x7f0700f7;
        public static final int ic_home_top_fun_01 = 0x7f0700f8;
        public static final int ic_home_top_fun_02 = 0x7f0700f9;
        public static final int ic_home_top_fun_03 = 0x7f0700fa;
        public static final int ic_home_top_fun_04 = 0x7f0700fb;
        public static final int ic_launcher = 0x7f0700fd;
        public static final int ic_left_top_back = 0x7f0700fe;
        public static final int ic_mine_menu_01 = 0x7f070104;
        public static final int ic_mine_menu_02 = 0x7f070105;
        public static final int ic_mine_menu_03 = 0x7f070106;
        public static final int ic_mine_menu_04 = 0x7f070107;
        public static final int ic_mine_menu_05 = 0x7f070108;
        public static final int ic_mine_right_arrow = 0x7f070109;
        public static final int ic_open_gps = 0x7f07010e;
        public static final int ic_pay_1_1 = 0x7f07010f;
        public static final int ic_pay_bg = 0x7f070110;
        public static final int ic_protector_1_1 = 0x7f070111;
        public static final int ic_top_white_back = 0x7f070115;
        public static final int ic_wifi = 0x7f070117;
        public static final int ic_wifi_pointer = 0x7f070118;
        public static final int ic_yellow_bg = 0x7f070119;
        public static final int icon_left_gray_arrow = 0x7f07011a;
        public static final int img_home_pan = 0x7f07011b;
        public static final int img_unlock_bg = 0x7f07011c;
        public static final int net_acc_running_anim = 0x7f070246;
        public static final int net_acc_running_ic = 0x7f070247;
        public static final int shape_blue_27r = 0x7f070275;
        public static final int shape_common_after_green_bg = 0x7f070276;
        public static final int shape_home_top_bg = 0x7f070277;
        public static final int shape_orange_8r = 0x7f070278;
        public static final int shape_page_red = 0x7f070279;
        public static final int shape_red_27r = 0x7f07027a;
        public static final int splash_bg = 0x7f07027b;
        public static final int tab_home_nor = 0x7f07027c;
        public static final int tab_home_sel = 0x7f07027d;
        public static final int tab_mine_nor = 0x7f07027e;
        public static final int tab_mine_sel = 0x7f07027f;
        public static final int warning = 0x7f07031e;
        public static final int warning_completed = 0x7f07031f;
        public static final int warning_loading = 0x7f070320;
        public static final int wifi_protector_before_ic = 0x7f070321;
    }

    public static final class id {
        private id() {}

        public static final int btn_look_video = 0x7f080091;
        public static final int btn_right_text = 0x7f080092;
        public static final int btn_run = 0x7f080093;
        public static final int btn_speed = 0x7f080094;
        public static final int cl = 0x7f0800ac;
        public static final int fl_location_tip = 0x7f08010b;
        public static final int header_layout = 0x7f080124;
        public static final int header_layout_right = 0x7f080125;
        public static final int img = 0x7f080133;
        public static final int ivTabIcon = 0x7f080140;
        public static final int iv_pointer = 0x7f080144;
        public static final int iv_running_1 = 0x7f080146;
        public static final int iv_running_2 = 0x7f080147;
        public static final int iv_running_3 = 0x7f080148;
        public static final int iv_running_4 = 0x7f080149;
        public static final int layout_after = 0x7f0803d4;
        public static final int layout_before = 0x7f0803d5;
        public static final int layout_running = 0x7f0803d6;
        public static final int linearRightView = 0x7f0803e0;
        public static final int recyclerView = 0x7f080487;
        public static final int relative_root = 0x7f080489;
        public static final int setting_item_version = 0x7f0804ac;
        public static final int splashAdContainer = 0x7f0804be;
        public static final int tab_content = 0x7f0804df;
        public static final int tabhost = 0x7f0804e0;
        public static final int titleCenterView = 0x7f080502;
        public static final int titleLeftView = 0x7f080504;
        public static final int titleRightView = 0x7f080505;
        public static final int tvTabText = 0x7f08052a;
        public static final int tv_complete1 = 0x7f080531;
        public static final int tv_complete2 = 0x7f080532;
        public static final int tv_info = 0x7f080536;
        public static final int tv_speed = 0x7f08053c;
        public static final int tv_title = 0x7f08053d;
        public static final int tv_wifi_is_show = 0x7f08053f;
        public static final int tv_wifi_name = 0x7f080540;
        public static final int view_img = 0x7f08054b;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0b001d;
        public static final int activity_splash = 0x7f0b001e;
        public static final int common_after = 0x7f0b002c;
        public static final int common_before = 0x7f0b002d;
        public static final int common_header_layout = 0x7f0b002e;
        public static final int common_running = 0x7f0b002f;
        public static final int dialog_video_unlock = 0x7f0b0042;
        public static final int fragment_common = 0x7f0b0046;
        public static final int fragment_home = 0x7f0b0047;
        public static final int fragment_mine = 0x7f0b0048;
        public static final int item_wifi = 0x7f0b004a;
        public static final int layout_item_setting = 0x7f0b00f3;
        public static final int layout_tab_item = 0x7f0b00f4;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f10001c;
        public static final int home_top_fun_01 = 0x7f100040;
        public static final int home_top_fun_02 = 0x7f100041;
        public static final int home_top_fun_03 = 0x7f100042;
        public static final int home_top_fun_04 = 0x7f100043;
        public static final int mine_menu_text_01 = 0x7f10009c;
        public static final int mine_menu_text_02 = 0x7f10009d;
        public static final int mine_menu_text_03 = 0x7f10009e;
        public static final int mine_menu_text_04 = 0x7f10009f;
        public static final int tab_home = 0x7f1000f3;
        public static final int tab_mine = 0x7f1000f4;
    }

    public static final class style {
        private style() {}

        public static final int QMUITopBar = 0x7f1101a4;
        public static final int Theme_AppTheme = 0x7f11028e;
        public static final int activityAnimation = 0x7f1104ce;
        public static final int common_home_top_item = 0x7f1104d5;
    }

    public static final class styleable {
        private styleable() {}

        public static final int HeaderLayout_center_text = 0x00000000;
        public static final int HeaderLayout_center_textcolor = 0x00000001;
        public static final int HeaderLayout_head_back = 0x00000002;
        public static final int HeaderLayout_left_image = 0x00000003;
        public static final int HeaderLayout_right_image = 0x00000004;
        public static final int HeaderLayout_right_text = 0x00000005;
        public static final int[] HeaderLayout = {
            0x7f0300bd, 0x7f0300be, 0x7f030228, 0x7f030332, 0x7f0305a6, 0x7f0305a7
        };
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130002;
        public static final int network_security_config = 0x7f130006;
    }
}
