package com.telbenex.dont.app.touch.phone;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int edit_txt = 2130771996;
        public static int slide_down = 2130772011;
        public static int slide_up = 2130772012;
        public static int tone_anim = 2130772013;
        public static int txt_anim = 2130772014;

        private anim() {
        }
    }

    public static final class array {
        public static int descriptions = 2130903040;
        public static int titles = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int white = 2131100390;

        private color() {
        }
    }

    public static final class drawable {
        public static int about_us_icon = 2131230840;
        public static int back_btn = 2131230843;
        public static int back_layout = 2131230844;
        public static int blue_bg = 2131230845;
        public static int buzzer_icon = 2131230854;
        public static int circular_ring = 2131230855;
        public static int cross_icon = 2131230856;
        public static int design_pop_up = 2131230861;
        public static int down_pass = 2131230863;
        public static int drwr_settting = 2131230864;
        public static int edit_t_bk = 2131230865;
        public static int filled_ring = 2131230866;
        public static int filled_ring_small = 2131230867;
        public static int hid_icons = 2131230868;
        public static int ic_info_black_24dp = 2131230875;
        public static int ic_launcher_background = 2131230877;
        public static int ic_launcher_foreground = 2131230878;
        public static int ic_notifications_black_24dp = 2131230888;
        public static int ic_sync_black_24dp = 2131230891;
        public static int icon_a = 2131230892;
        public static int inst_icon = 2131230895;
        public static int intr_one = 2131230896;
        public static int intr_three = 2131230897;
        public static int intr_two = 2131230898;
        public static int key_btn = 2131230899;
        public static int main_btn_blue = 2131230911;
        public static int main_btn_red = 2131230912;
        public static int menu_icon = 2131230923;
        public static int new_border = 2131230962;
        public static int normal = 2131230963;
        public static int pager_bk = 2131230976;
        public static int pass_bk = 2131230977;
        public static int play_icon = 2131230978;
        public static int pressed = 2131230979;
        public static int radio_checked = 2131230980;
        public static int radio_unchecked = 2131230981;
        public static int radiobutton_drawable = 2131230982;
        public static int red_bg = 2131230983;
        public static int settings_icon = 2131230984;
        public static int share_icon = 2131230985;
        public static int sig_icons = 2131230986;
        public static int splash = 2131230987;
        public static int star_rate = 2131230988;
        public static int stop_icon = 2131230989;
        public static int tick_icon = 2131230991;
        public static int tip_icon = 2131230992;
        public static int tone = 2131230993;
        public static int tone_design = 2131230994;

        private drawable() {
        }
    }

    public static final class id {
        public static int about = 2131296270;
        public static int about_btn = 2131296271;
        public static int activity_splash = 2131296329;
        public static int ad_choices_container = 2131296330;
        public static int ad_unit = 2131296331;
        public static int banner_container = 2131296351;
        public static int bk_btn = 2131296357;
        public static int close_dr_btn = 2131296388;
        public static int cross = 2131296403;
        public static int d1 = 2131296408;
        public static int d2 = 2131296409;
        public static int d3 = 2131296410;
        public static int d4 = 2131296411;
        public static int descp = 2131296419;
        public static int dot_four = 2131296435;
        public static int dot_one = 2131296436;
        public static int dot_three = 2131296437;
        public static int dot_two = 2131296438;
        public static int dr_btn = 2131296439;
        public static int drawer_layout = 2131296448;
        public static int eight = 2131296456;
        public static int five = 2131296477;
        public static int four = 2131296482;
        public static int index = 2131296513;
        public static int inst_btn = 2131296516;
        public static int inst_txt = 2131296517;
        public static int intro_btn = 2131296518;
        public static int native_ad_body = 2131296597;
        public static int native_ad_call_to_action = 2131296598;
        public static int native_ad_container = 2131296599;
        public static int native_ad_icon = 2131296600;
        public static int native_ad_media = 2131296601;
        public static int native_ad_social_context = 2131296602;
        public static int native_ad_sponsored_label = 2131296603;
        public static int native_ad_title = 2131296604;
        public static int native_banner_ad_container = 2131296605;
        public static int native_icon_view = 2131296606;
        public static int nine = 2131296618;
        public static int one = 2131296630;
        public static int parent_bg = 2131296639;
        public static int pass_bk = 2131296641;
        public static int pin_btn = 2131296648;
        public static int play_btn = 2131296649;
        public static int policyTv = 2131296650;
        public static int rate_btn = 2131296657;
        public static int rootView = 2131296665;
        public static int set_btn = 2131296705;
        public static int settings = 2131296706;
        public static int seven = 2131296707;
        public static int share_btn = 2131296708;
        public static int sig_icon_btn = 2131296715;
        public static int six = 2131296717;
        public static int spinner1 = 2131296729;
        public static int strt_btn = 2131296749;
        public static int sw_btn = 2131296753;
        public static int textView13 = 2131296775;
        public static int three = 2131296785;
        public static int tick = 2131296786;
        public static int tip_btn = 2131296788;
        public static int title = 2131296789;
        public static int tv = 2131296804;
        public static int two = 2131296805;
        public static int viewPager = 2131296812;
        public static int webView = 2131296822;
        public static int zero = 2131296832;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about__us = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_pass__code = 2131492894;
        public static int activity_privacy_policy = 2131492895;
        public static int activity_splash = 2131492896;
        public static int activity_tips = 2131492897;
        public static int before_new_sensor = 2131492898;
        public static int main_pass_layout = 2131492927;
        public static int native_ad_layout = 2131492974;
        public static int native_banner_ad_layout = 2131492975;
        public static int new_sensor_layout = 2131492976;
        public static int new_settings_layout = 2131492977;
        public static int pager_item = 2131492993;
        public static int spinner_txt = 2131492999;

        private layout() {
        }
    }

    public static final class menu {
        public static int my_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int tone1 = 2131820544;
        public static int tone2 = 2131820545;
        public static int tone3 = 2131820546;
        public static int tone4 = 2131820547;
        public static int tone5 = 2131820548;
        public static int tone6 = 2131820549;
        public static int tone7 = 2131820550;
        public static int tone8 = 2131820551;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886110;
        public static int banner_ad = 2131886112;
        public static int inter_ad = 2131886132;
        public static int native_ad = 2131886243;
        public static int native_banner_ad = 2131886244;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_DontKotlin = 2131951709;
        public static int Theme_DontKotlin = 2131952170;
        public static int Theme_TickDontKotlin = 2131952245;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
