package cn.fenvador.signet;

public final class R {
    public static final class array {
        public static final int fonts = 2130968577;
        public static final int styles = 2130968576;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int edit_bg = 2130837504;
        public static final int error_icon = 2130837505;
        public static final int font1 = 2130837506;
        public static final int font2 = 2130837507;
        public static final int font3 = 2130837508;
        public static final int font4 = 2130837509;
        public static final int font5 = 2130837510;
        public static final int font6 = 2130837511;
        public static final int font7 = 2130837512;
        public static final int font8 = 2130837513;
        public static final int icon = 2130837514;
        public static final int menu_exit = 2130837515;
        public static final int menu_help = 2130837516;
        public static final int start_bg = 2130837517;
        public static final int style1 = 2130837518;
        public static final int style2 = 2130837519;
        public static final int style3 = 2130837520;
        public static final int style4 = 2130837521;
        public static final int style5 = 2130837522;
        public static final int style6 = 2130837523;
        public static final int style7 = 2130837524;
        public static final int style8 = 2130837525;
    }

    public static final class id {
        public static final int ad_container = 2131165194;
        public static final int create_btn = 2131165191;
        public static final int created_image = 2131165193;
        public static final int font_img = 2131165184;
        public static final int font_name = 2131165185;
        public static final int gif = 2131165189;
        public static final int image = 2131165196;
        public static final int input = 2131165186;
        public static final int menu_exit = 2131165201;
        public static final int menu_help = 2131165200;
        public static final int pb_progress = 2131165198;
        public static final int png = 2131165190;
        public static final int save_btn = 2131165192;
        public static final int select_font = 2131165188;
        public static final int select_style = 2131165187;
        public static final int style_img = 2131165195;
        public static final int tv_progress = 2131165199;
        public static final int tv_title = 2131165197;
    }

    public static final class layout {
        public static final int fonts_list = 2130903040;
        public static final int home = 2130903041;
        public static final int start = 2130903042;
        public static final int styles_list = 2130903043;
        public static final int wy_ad_notification = 2130903044;
    }

    public static final class menu {
        public static final int home_menu = 2131099648;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int cancel_btn = 2131034129;
        public static final int create_btn = 2131034118;
        public static final int creatr_error_msg = 2131034123;
        public static final int creatr_error_title = 2131034122;
        public static final int dialog_exit_msg = 2131034133;
        public static final int dialog_help_msg = 2131034131;
        public static final int exit_btn = 2131034128;
        public static final int input = 2131034113;
        public static final int input_hint = 2131034114;
        public static final int menu_exit = 2131034132;
        public static final int menu_help = 2131034130;
        public static final int ok_btn = 2131034127;
        public static final int save_btn = 2131034126;
        public static final int save_error_msg = 2131034125;
        public static final int save_error_title = 2131034124;
        public static final int select_font = 2131034116;
        public static final int select_format = 2131034117;
        public static final int select_style = 2131034115;
        public static final int toast_create_ok = 2131034120;
        public static final int toast_input = 2131034119;
        public static final int toast_save_ok = 2131034121;
    }
}
