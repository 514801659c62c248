package com.midarex.chat.gpt.bot.assistant.ai;

public final class R {
    private R() {
    }

    public static final class array {
        public static int language_codes = 0x7f030000;
        public static int languages = 0x7f030001;

        private array() {
        }
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int gray_color = 0x7f06007e;
        public static int light_green = 0x7f060081;
        public static int light_trans_green = 0x7f060082;
        public static int main_color = 0x7f0601ca;
        public static int main_green = 0x7f0601cb;
        public static int main_trans_green = 0x7f0601cc;
        public static int purple_200 = 0x7f060277;
        public static int purple_500 = 0x7f060278;
        public static int purple_700 = 0x7f060279;
        public static int silver = 0x7f060280;
        public static int teal_200 = 0x7f060287;
        public static int teal_700 = 0x7f060288;
        public static int white = 0x7f06028d;
        public static int yellow_color = 0x7f06028e;

        private color() {
        }
    }

    public static final class drawable {
        public static int back_icon = 0x7f08008a;
        public static int baseline_close = 0x7f08008b;
        public static int bg_window = 0x7f08008c;
        public static int cat_chat_icon = 0x7f080095;
        public static int cat_ears = 0x7f080096;
        public static int cat_icon = 0x7f080097;
        public static int cat_tail = 0x7f080098;
        public static int chat_icon = 0x7f080099;
        public static int delete_icon = 0x7f0800c6;
        public static int done_icon = 0x7f0800cc;
        public static int drop_copy = 0x7f0800cd;
        public static int drop_delete = 0x7f0800ce;
        public static int drop_listen = 0x7f0800cf;
        public static int drop_share = 0x7f0800d0;
        public static int history_icon = 0x7f0800d3;
        public static int ic_ad = 0x7f0800d5;
        public static int ic_close = 0x7f0800dd;
        public static int ic_launcher_background = 0x7f0800df;
        public static int ic_launcher_foreground = 0x7f0800e0;
        public static int ic_message = 0x7f0800e4;
        public static int ic_message_left = 0x7f0800e5;
        public static int ic_star_active = 0x7f0800ea;
        public static int ic_star_inactive = 0x7f0800eb;
        public static int icon_1 = 0x7f0800ec;
        public static int icon_2 = 0x7f0800ed;
        public static int icon_3 = 0x7f0800ee;
        public static int icon_4 = 0x7f0800ef;
        public static int icon_5 = 0x7f0800f0;
        public static int icon_6 = 0x7f0800f1;
        public static int icon_7 = 0x7f0800f2;
        public static int icon_8 = 0x7f0800f3;
        public static int image_slider_1 = 0x7f0800f5;
        public static int image_slider_2 = 0x7f0800f6;
        public static int image_slider_3 = 0x7f0800f7;
        public static int img_1 = 0x7f0800f8;
        public static int img_10 = 0x7f0800f9;
        public static int img_11 = 0x7f0800fa;
        public static int img_12 = 0x7f0800fb;
        public static int img_13 = 0x7f0800fc;
        public static int img_14 = 0x7f0800fd;
        public static int img_15 = 0x7f0800fe;
        public static int img_16 = 0x7f0800ff;
        public static int img_17 = 0x7f080100;
        public static int img_18 = 0x7f080101;
        public static int img_19 = 0x7f080102;
        public static int img_2 = 0x7f080103;
        public static int img_20 = 0x7f080104;
        public static int img_21 = 0x7f080105;
        public static int img_22 = 0x7f080106;
        public static int img_23 = 0x7f080107;
        public static int img_24 = 0x7f080108;
        public static int img_25 = 0x7f080109;
        public static int img_26 = 0x7f08010a;
        public static int img_27 = 0x7f08010b;
        public static int img_28 = 0x7f08010c;
        public static int img_29 = 0x7f08010d;
        public static int img_3 = 0x7f08010e;
        public static int img_30 = 0x7f08010f;
        public static int img_31 = 0x7f080110;
        public static int img_32 = 0x7f080111;
        public static int img_33 = 0x7f080112;
        public static int img_34 = 0x7f080113;
        public static int img_35 = 0x7f080114;
        public static int img_36 = 0x7f080115;
        public static int img_37 = 0x7f080116;
        public static int img_38 = 0x7f080117;
        public static int img_39 = 0x7f080118;
        public static int img_4 = 0x7f080119;
        public static int img_40 = 0x7f08011a;
        public static int img_41 = 0x7f08011b;
        public static int img_42 = 0x7f08011c;
        public static int img_43 = 0x7f08011d;
        public static int img_44 = 0x7f08011e;
        public static int img_45 = 0x7f08011f;
        public static int img_46 = 0x7f080120;
        public static int img_47 = 0x7f080121;
        public static int img_48 = 0x7f080122;
        public static int img_49 = 0x7f080123;
        public static int img_5 = 0x7f080124;
        public static int img_50 = 0x7f080125;
        public static int img_51 = 0x7f080126;
        public static int img_52 = 0x7f080127;
        public static int img_53 = 0x7f080128;
        public static int img_54 = 0x7f080129;
        public static int img_6 = 0x7f08012a;
        public static int img_7 = 0x7f08012b;
        public static int img_8 = 0x7f08012c;
        public static int img_9 = 0x7f08012d;
        public static int mic_icon = 0x7f080149;
        public static int microphon = 0x7f08014a;
        public static int more_icon = 0x7f08014b;
        public static int msg_icon = 0x7f08014c;
        public static int next_icon = 0x7f080173;
        public static int prem_bg = 0x7f080183;
        public static int prem_close = 0x7f080184;
        public static int prem_img_1 = 0x7f080185;
        public static int prem_img_2 = 0x7f080186;
        public static int prem_img_3 = 0x7f080187;
        public static int privacy_icon = 0x7f080188;
        public static int privacy_icon_2 = 0x7f080189;
        public static int purchase_bg = 0x7f08018a;
        public static int rate_icon = 0x7f08018b;
        public static int send_iocn = 0x7f08018c;
        public static int setting_icon = 0x7f08018d;
        public static int share_icon = 0x7f08018e;
        public static int splash_icon = 0x7f08018f;
        public static int subscription_icon = 0x7f080190;
        public static int support_icon = 0x7f080191;
        public static int task_icon = 0x7f080192;
        public static int terms_icon = 0x7f080193;

        private drawable() {
        }
    }

    public static final class font {
        public static int ft_noto_bold = 0x7f090000;
        public static int ft_noto_extra_bold = 0x7f090001;
        public static int ft_noto_light = 0x7f090002;
        public static int ft_noto_medium = 0x7f090003;
        public static int ft_noto_regular = 0x7f090004;
        public static int ft_noto_semi_bold = 0x7f090005;

        private font() {
        }
    }

    public static final class id {
        public static int back = 0x7f0a0056;
        public static int btn_ad_action = 0x7f0a0065;
        public static int btn_priacy = 0x7f0a0066;
        public static int iv_ad_icon = 0x7f0a00f1;
        public static int iv_ad_media = 0x7f0a00f2;
        public static int tv_ad_title = 0x7f0a01dc;
        public static int txtInformtation = 0x7f0a01dd;

        private id() {
        }
    }

    public static final class layout {
        public static int content_native_ad = 0x7f0d0024;
        public static int content_yellow_native_ad = 0x7f0d0025;
        public static int screen_privacy_policy = 0x7f0d007e;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int loader_input = 0x7f110004;

        private raw() {
        }
    }

    public static final class string {
        public static int Unsupported_language = 0x7f120000;
        public static int accept_our = 0x7f12001c;
        public static int ai_chat = 0x7f12001d;
        public static int all = 0x7f12001e;
        public static int allow = 0x7f12001f;
        public static int and = 0x7f120020;
        public static int app_name = 0x7f120022;
        public static int ask_again = 0x7f120024;
        public static int auto_renewable = 0x7f120025;
        public static int btn_no = 0x7f12002c;
        public static int btn_unlimited_chat = 0x7f12002d;
        public static int btn_watch_ads = 0x7f12002e;
        public static int btn_yes = 0x7f12002f;
        public static int cancel = 0x7f120037;
        public static int cancel_anytime = 0x7f120038;
        public static int cancel_anytime_2 = 0x7f120039;
        public static int chat_instruction = 0x7f12003d;
        public static int chat_str = 0x7f12003e;
        public static int chats = 0x7f12003f;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120043;
        public static int cont_str = 0x7f12006d;
        public static int cont_str1 = 0x7f12006e;
        public static int cont_str2 = 0x7f12006f;
        public static int copy_str = 0x7f120070;
        public static int delete_str = 0x7f120074;
        public static int enable_free_trial = 0x7f120076;
        public static int exit_app_desc = 0x7f120079;
        public static int exit_app_title = 0x7f12007a;
        public static int facebook_app_id = 0x7f12007e;
        public static int facebook_client_token = 0x7f12007f;
        public static int faster_response_speed = 0x7f120083;
        public static int free_trial_enabled = 0x7f120085;
        public static int gcm_defaultSenderId = 0x7f120086;
        public static int get_my_premium = 0x7f120087;
        public static int get_my_premium1 = 0x7f120088;
        public static int get_three_days = 0x7f120089;
        public static int get_unlimited = 0x7f12008a;
        public static int google_api_key = 0x7f12008b;
        public static int google_app_id = 0x7f12008c;
        public static int google_crash_reporting_api_key = 0x7f12008d;
        public static int google_storage_bucket = 0x7f12008e;
        public static int history = 0x7f120090;
        public static int i_want_to_get_more = 0x7f120091;
        public static int install = 0x7f120095;
        public static int latest_ai_gpt_model = 0x7f120097;
        public static int listen_str = 0x7f120098;
        public static int message_str = 0x7f1200b8;
        public static int messages = 0x7f1200b9;
        public static int messages_desc = 0x7f1200ba;
        public static int messages_title = 0x7f1200bb;
        public static int more_detailed_answers = 0x7f1200bd;
        public static int nav_contact = 0x7f1200f9;
        public static int nav_more_apps = 0x7f1200fa;
        public static int nav_privacy = 0x7f1200fb;
        public static int nav_rate_us = 0x7f1200fc;
        public static int nav_share = 0x7f1200fd;
        public static int nav_subscription = 0x7f1200fe;
        public static int nav_terms = 0x7f1200ff;
        public static int no_internet_connection = 0x7f120101;
        public static int no_messages_yet = 0x7f120102;
        public static int no_previous_purchases = 0x7f120103;
        public static int not_sure_yet = 0x7f120105;
        public static int nothing_here = 0x7f120106;
        public static int ok = 0x7f120113;
        public static int permission_decs = 0x7f12011a;
        public static int prem_des = 0x7f12011b;
        public static int prem_title_1 = 0x7f12011c;
        public static int prem_title_2 = 0x7f12011d;
        public static int prem_title_3 = 0x7f12011e;
        public static int premium = 0x7f12011f;
        public static int premium_chat_desc = 0x7f120120;
        public static int privacy_policy = 0x7f120121;
        public static int project_id = 0x7f120122;
        public static int rate_us_description = 0x7f120125;
        public static int record_audio = 0x7f120126;
        public static int remove_ads = 0x7f120127;
        public static int restore = 0x7f120128;
        public static int sec_annual_price = 0x7f120131;
        public static int sec_week_price = 0x7f120132;
        public static int send_mail_with = 0x7f120134;
        public static int settings = 0x7f120135;
        public static int share_str = 0x7f120136;
        public static int slider_desc_1 = 0x7f120137;
        public static int slider_desc_2 = 0x7f120138;
        public static int slider_desc_3 = 0x7f120139;
        public static int slider_title_1 = 0x7f12013a;
        public static int slider_title_2 = 0x7f12013b;
        public static int slider_title_3 = 0x7f12013c;
        public static int tasks_for_ai = 0x7f120140;
        public static int terms_of_use = 0x7f120142;
        public static int the_language_specified_is_not_supported = 0x7f120143;
        public static int title_activity_premium = 0x7f120144;
        public static int title_activity_splash = 0x7f120145;
        public static int type_a_message = 0x7f120146;
        public static int unlimited_messages = 0x7f120147;
        public static int update_downloaded = 0x7f120148;
        public static int upgrade_premium = 0x7f120149;
        public static int upgrade_to_premium = 0x7f12014a;
        public static int voice_ai_chat = 0x7f12014b;
        public static int week_price = 0x7f12014d;
        public static int you_have_d_messages_left = 0x7f12014e;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AIChatBot = 0x7f130202;
        public static int Theme_AIChatBot_Splash = 0x7f130203;
        public static int Theme_AIChatBot_Translucent = 0x7f130204;
        public static int Theme_App_Starting = 0x7f130205;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150002;
        public static int network_security_config = 0x7f150006;

        private xml() {
        }
    }
}
