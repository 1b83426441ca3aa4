package com.lanvalin.myapplication;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int titles = 2130903046;

        private array() {
        }
    }

    public static final class drawable {
        public static final int aliernnew = 2131230899;
        public static final int baseline_close_24x = 2131230989;
        public static final int baseline_network_check_24 = 2131230990;
        public static final int baseline_warning_24 = 2131230991;
        public static final int busschool = 2131231000;
        public static final int button_hover = 2131231001;
        public static final int car = 2131231002;
        public static final int hover2 = 2131231029;
        public static final int ic_baseline_arrow_back_24 = 2131231032;
        public static final int ic_baseline_close_24 = 2131231033;
        public static final int ic_baseline_currency_bitcoin_24 = 2131231034;
        public static final int ic_baseline_favorite_24 = 2131231035;
        public static final int ic_baseline_favorite_border_24 = 2131231036;
        public static final int ic_baseline_info_24 = 2131231037;
        public static final int ic_baseline_search_24 = 2131231038;
        public static final int ic_baseline_space_dashboard_24 = 2131231039;
        public static final int ic_baseline_warning_amber_24 = 2131231040;
        public static final int ic_launcher_background = 2131231044;
        public static final int ic_launcher_foreground = 2131231045;
        public static final int item_bg = 2131231055;
        public static final int jeep = 2131231056;
        public static final int kimicon = 2131231057;
        public static final int motorcycle = 2131231079;
        public static final int truck = 2131231145;

        private drawable() {
        }
    }

    public static final class id {
        public static final int RelativeLayout1 = 2131361799;
        public static final int activity_main = 2131361865;
        public static final int bottom = 2131361983;
        public static final int cdSurvey = 2131361999;
        public static final int cd_more = 2131362000;
        public static final int imageView = 2131362140;
        public static final int imageView3 = 2131362141;
        public static final int imageView3a = 2131362142;
        public static final int imageView3d = 2131362143;
        public static final int imageView3f = 2131362144;
        public static final int imageView3s = 2131362145;
        public static final int imageView6 = 2131362146;
        public static final int imgCOver = 2131362148;
        public static final int imgCoins = 2131362149;
        public static final int imgCoverDetail = 2131362150;
        public static final int imgExit = 2131362152;
        public static final int imgFav = 2131362153;
        public static final int imgHover = 2131362154;
        public static final int imgHover10 = 2131362155;
        public static final int imgHover2 = 2131362156;
        public static final int imgHover3 = 2131362157;
        public static final int imgHover4 = 2131362158;
        public static final int imgHover4x = 2131362159;
        public static final int imgHover5 = 2131362160;
        public static final int imgHover6 = 2131362161;
        public static final int imgHover7 = 2131362162;
        public static final int imgHover8 = 2131362163;
        public static final int imgMore = 2131362164;
        public static final int imgOpen = 2131362165;
        public static final int layAds = 2131362184;
        public static final int layAds2 = 2131362185;
        public static final int layCategory = 2131362186;
        public static final int line = 2131362194;
        public static final int nts_center = 2131362300;
        public static final int point = 2131362330;
        public static final int progress = 2131362338;
        public static final int recMod = 2131362344;
        public static final int recrecent = 2131362345;
        public static final int search = 2131362371;
        public static final int tbRate = 2131362461;
        public static final int tbYes = 2131362462;
        public static final int textView2 = 2131362471;
        public static final int textView3 = 2131362472;
        public static final int textView4 = 2131362473;
        public static final int textView5 = 2131362474;
        public static final int textView6 = 2131362475;
        public static final int textView8 = 2131362476;
        public static final int toolbar = 2131362494;
        public static final int top = 2131362495;
        public static final int txtCat1 = 2131362506;
        public static final int txtCat2 = 2131362507;
        public static final int txtCat3 = 2131362508;
        public static final int txtCat4 = 2131362509;
        public static final int txtCat5 = 2131362510;
        public static final int txtCategory = 2131362511;
        public static final int txtCoins = 2131362512;
        public static final int txtMore = 2131362513;
        public static final int txtSurvey = 2131362514;
        public static final int txtTitle = 2131362516;
        public static final int txtVideo = 2131362517;
        public static final int viewPager = 2131362527;
        public static final int web = 2131362536;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_all_mods = 2131558428;
        public static final int activity_detail_mod = 2131558429;
        public static final int activity_main = 2131558432;
        public static final int activity_splash = 2131558433;
        public static final int dialog_open = 2131558481;
        public static final int fragment_guide = 2131558486;
        public static final int fragment_home = 2131558487;
        public static final int fragment_rewards = 2131558488;
        public static final int item_bus = 2131558491;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_search = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int admobappid = 2131951646;
        public static final int app_name = 2131951702;
        public static final int close = 2131951753;
        public static final int confirm_exit = 2131951772;
        public static final int confirm_exit2 = 2131951773;
        public static final int confirm_exit_ = 2131951774;
        public static final int confirmexit = 2131951775;
        public static final int default_web_client_id = 2131951778;
        public static final int detail = 2131951780;
        public static final int download = 2131951781;
        public static final int download_livery = 2131951782;
        public static final int download_mod = 2131951783;
        public static final int download_page = 2131951784;
        public static final int downloads = 2131951785;
        public static final int enough_coins = 2131951786;
        public static final int exit = 2131951789;
        public static final int exit_ok = 2131951790;
        public static final int exitapp = 2131951791;
        public static final int failed_install = 2131951796;
        public static final int failed_install_description = 2131951797;
        public static final int finish = 2131951802;
        public static final int finish_download = 2131951803;
        public static final int finish_install = 2131951804;
        public static final int finish_install_liveri = 2131951805;
        public static final int finish_livery = 2131951806;
        public static final int firebase_database_url = 2131951807;
        public static final int gcm_defaultSenderId = 2131951809;
        public static final int get_coins = 2131951810;
        public static final int google_api_key = 2131951811;
        public static final int google_app_id = 2131951812;
        public static final int google_crash_reporting_api_key = 2131951813;
        public static final int google_storage_bucket = 2131951814;
        public static final int no = 2131951933;
        public static final int no_coins = 2131951934;
        public static final int null_file_livery = 2131951941;
        public static final int project_id = 2131951960;
        public static final int rate2 = 2131951961;
        public static final int recomended = 2131951962;
        public static final int review = 2131951963;
        public static final int sdk_key_applovin = 2131951971;
        public static final int search = 2131951972;
        public static final int wrong_pn = 2131951991;
        public static final int wrong_pn_description = 2131951992;
        public static final int yes2 = 2131951993;

        private string() {
        }
    }

    public static final class style {
        public static final int AppSaa = 2132017194;
        public static final int AppSaa2 = 2132017195;
        public static final int SheetDialog = 2132017617;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;

        private xml() {
        }
    }

    public static final class attr {
        public static final int nts_active_color = 2130969494;
        public static final int nts_animation_duration = 2130969495;
        public static final int nts_bold = 2130969496;
        public static final int nts_color = 2130969497;
        public static final int nts_corners_radius = 2130969498;
        public static final int nts_factor = 2130969499;
        public static final int nts_gravity = 2130969500;
        public static final int nts_inactive_color = 2130969501;
        public static final int nts_size = 2130969502;
        public static final int nts_titles = 2130969503;
        public static final int nts_type = 2130969504;
        public static final int nts_typeface = 2130969505;
        public static final int nts_weight = 2130969506;

        private attr() {
        }
    }

    public static final class color {
        public static final int aqua = 2131099716;
        public static final int black = 2131099721;
        public static final int blackTransparent = 2131099722;
        public static final int black_overlay = 2131099723;
        public static final int blue = 2131099724;
        public static final int clock = 2131099742;
        public static final int colorAccent = 2131099743;
        public static final int colorPrimary = 2131099744;
        public static final int colorPrimaryDark = 2131099745;
        public static final int divider = 2131099806;
        public static final int folder = 2131099809;
        public static final int fuchsia = 2131099812;
        public static final int gnt_ad_green = 2131099813;
        public static final int gnt_black = 2131099814;
        public static final int gnt_blue = 2131099815;
        public static final int gnt_gray = 2131099816;
        public static final int gnt_green = 2131099817;
        public static final int gnt_outline = 2131099818;
        public static final int gnt_red = 2131099819;
        public static final int gnt_test_background_color = 2131099820;
        public static final int gnt_test_background_color_2 = 2131099821;
        public static final int gnt_white = 2131099822;
        public static final int gray = 2131099823;
        public static final int green = 2131099825;
        public static final int home = 2131099828;
        public static final int light_blue_600 = 2131099829;
        public static final int light_blue_900 = 2131099830;
        public static final int light_blue_A200 = 2131099831;
        public static final int light_blue_A400 = 2131099832;
        public static final int lime = 2131099833;
        public static final int maroon = 2131100246;
        public static final int menu = 2131100403;
        public static final int native_back = 2131100459;
        public static final int native_background = 2131100460;
        public static final int native_button = 2131100461;
        public static final int native_color = 2131100462;
        public static final int native_description = 2131100463;
        public static final int native_stroke_background = 2131100464;
        public static final int native_text_button = 2131100465;
        public static final int native_title = 2131100466;
        public static final int navy = 2131100467;
        public static final int olive = 2131100471;
        public static final int purple = 2131100481;
        public static final int red = 2131100482;
        public static final int silver = 2131100489;
        public static final int teal = 2131100496;
        public static final int teal_200 = 2131100497;
        public static final int teal_700 = 2131100498;
        public static final int toolbarTransparent = 2131100499;
        public static final int transparent = 2131100502;
        public static final int white = 2131100503;
        public static final int yellow = 2131100504;

        private color() {
        }
    }

    public static final class styleable {
        public static final int NavigationTabStrip_nts_active_color = 0;
        public static final int NavigationTabStrip_nts_animation_duration = 1;
        public static final int NavigationTabStrip_nts_bold = 2;
        public static final int NavigationTabStrip_nts_color = 3;
        public static final int NavigationTabStrip_nts_corners_radius = 4;
        public static final int NavigationTabStrip_nts_factor = 5;
        public static final int NavigationTabStrip_nts_gravity = 6;
        public static final int NavigationTabStrip_nts_inactive_color = 7;
        public static final int NavigationTabStrip_nts_size = 8;
        public static final int NavigationTabStrip_nts_titles = 9;
        public static final int NavigationTabStrip_nts_type = 10;
        public static final int NavigationTabStrip_nts_typeface = 11;
        public static final int NavigationTabStrip_nts_weight = 12;
        public static final int[] NavigationTabStrip = {2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506};

        private styleable() {
        }
    }
}
