package com.teldavia.lib;

public final class R {

    private R() {
    }

    public static final class xml {
        public static final int file_paths = 2131951619;

        private xml() {
        }
    }

    public static final class anim {
        public static final int sheet_dialog_in = 2130772061;
        public static final int sheet_dialog_out = 2130772062;

        private anim() {
        }
    }

    public static final class color {
        public static final int setting_item_bg_color = 2131034965;
        public static final int setting_item_desc_color = 2131034966;
        public static final int setting_item_line_color = 2131034967;
        public static final int setting_item_title_color = 2131034968;
        public static final int translucent = 2131034986;

        private color() {
        }
    }

    public static final class string {
        public static final int back_desk_hint = 2131755038;
        public static final int btn_dialog_cancel = 2131755045;
        public static final int btn_dialog_sure = 2131755046;
        public static final int btn_qq_login = 2131755047;
        public static final int btn_wechat_login = 2131755048;
        public static final int exit_login = 2131755062;
        public static final int feedback_edit_cont_hint = 2131755066;
        public static final int feedback_edit_cont_title = 2131755067;
        public static final int feedback_edit_phone_hint = 2131755068;
        public static final int feedback_edit_phone_title = 2131755069;
        public static final int logoff_account = 2131755125;
        public static final int please_read_and_agree_agreement = 2131755235;
        public static final int read_and_agree_agreement = 2131755240;
        public static final int septenary_dialog_btn_agree_and_continue = 2131755245;
        public static final int septenary_dialog_btn_cancel = 2131755246;
        public static final int septenary_dialog_warm_tips_tit = 2131755247;
        public static final int title_account = 2131755253;
        public static final int title_feedback = 2131755254;

        private string() {
        }
    }

    public static final class drawable {
        public static final int btn_pricacy_policy_sure_bg = 2131165397;
        public static final int ic_back_close = 2131165411;
        public static final int ic_base_back_black = 2131165412;
        public static final int ic_base_back_gray = 2131165413;
        public static final int ic_login_agree_select = 2131165439;
        public static final int ic_login_agree_unselect = 2131165440;
        public static final int ic_mine_right_arrow = 2131165449;
        public static final int ic_qq = 2131165458;
        public static final int ic_wechat = 2131165462;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appName = 2131230835;
        public static final int btn_submit = 2131230869;
        public static final int cl = 2131230892;
        public static final int edit_cont = 2131230958;
        public static final int edit_phone = 2131230959;
        public static final int img = 2131231027;
        public static final int imgLogo = 2131231028;
        public static final int iv_checkbox = 2131231042;
        public static final int qqLogin = 2131231871;
        public static final int splashAdContainer = 2131231934;
        public static final int tv_agree = 2131232043;
        public static final int tv_disagree = 2131232051;
        public static final int tv_info = 2131232054;
        public static final int tv_message = 2131232056;
        public static final int tv_refresh = 2131232059;
        public static final int tv_title = 2131232061;
        public static final int tv_user = 2131232062;
        public static final int view_img = 2131232075;
        public static final int webProgress = 2131232086;
        public static final int webview = 2131232087;
        public static final int wechatLogin = 2131232088;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_base_wechat_login = 2131427356;
        public static final int activity_splash_ad = 2131427359;
        public static final int base_dialog_common_confirm = 2131427362;
        public static final int dialog_clock_user = 2131427392;
        public static final int dialog_privacy_policy = 2131427393;
        public static final int fragment_base_account_manage = 2131427395;
        public static final int fragment_base_feedback = 2131427396;
        public static final int fragment_web_page = 2131427401;
        public static final int layout_item_setting = 2131427571;

        private layout() {
        }
    }

    public static final class style {
        public static final int BaseDialog = 2131820837;
        public static final int Dialog = 2131820845;
        public static final int MyDialog = 2131820891;
        public static final int SheetDialogAnimation = 2131821045;
        public static final int common_item_menu = 2131821782;
        public static final int item_menu_arrow = 2131821785;
        public static final int item_menu_title = 2131821786;

        private style() {
        }
    }
}
