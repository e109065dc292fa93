package com.tormerex.letthemride;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int activity_close_scale = 0x7f01000c;
        public static int activity_close_translate = 0x7f01000d;
        public static int activity_open_scale = 0x7f01000e;
        public static int activity_open_translate = 0x7f01000f;
        public static int alpha = 0x7f010010;
        public static int slideinrightin = 0x7f01001e;
        public static int slideleftin = 0x7f01001f;
        public static int slideleftout = 0x7f010020;
        public static int sliderightout = 0x7f010021;
        public static int translate = 0x7f010022;
    }

    public static final class color {
        private color() {
        }

        public static int colorAccent = 0x7f060056;
        public static int colorPrimary = 0x7f060057;
        public static int colorPrimaryDark = 0x7f060058;
        public static int dividerColor = 0x7f060068;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int PADDINNG_10 = 0x7f070000;
        public static int PADDINNG_12 = 0x7f070001;
        public static int PADDINNG_14 = 0x7f070002;
        public static int PADDINNG_2 = 0x7f070003;
        public static int PADDINNG_4 = 0x7f070004;
        public static int PADDINNG_6 = 0x7f070005;
        public static int PADDINNG_8 = 0x7f070006;
        public static int activity_horizontal_margin = 0x7f070058;
        public static int activity_vertical_margin = 0x7f070059;
        public static int buy_margintop = 0x7f070096;
        public static int homeiconsize = 0x7f0700b0;
        public static int textSize_btns = 0x7f0700c7;
        public static int textSize_credits_spins = 0x7f0700c8;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int achievement_off_line = 0x7f080059;
        public static int aliko = 0x7f08008b;
        public static int alta = 0x7f08008c;
        public static int aria = 0x7f0800e5;
        public static int blink = 0x7f0800e6;
        public static int bonus_0 = 0x7f0800e7;
        public static int bonus_100 = 0x7f0800e8;
        public static int bonus_1000 = 0x7f0800e9;
        public static int bonus_200 = 0x7f0800ea;
        public static int bonus_500 = 0x7f0800eb;
        public static int bonus_700 = 0x7f0800ec;
        public static int bonus_900 = 0x7f0800ed;
        public static int bonus_blance = 0x7f0800ee;
        public static int bonus_undr_bg = 0x7f0800ef;
        public static int buy_icon1 = 0x7f0800f8;
        public static int buy_icon10 = 0x7f0800f9;
        public static int buy_icon2 = 0x7f0800fa;
        public static int buy_icon3 = 0x7f0800fb;
        public static int buy_icon4 = 0x7f0800fc;
        public static int buy_icon5 = 0x7f0800fd;
        public static int buy_icon6 = 0x7f0800fe;
        public static int buy_icon7 = 0x7f0800ff;
        public static int buy_icon8 = 0x7f080100;
        public static int buy_icon9 = 0x7f080101;
        public static int buy_let_get100chips = 0x7f080102;
        public static int c1 = 0x7f080103;
        public static int c10 = 0x7f080104;
        public static int c11 = 0x7f080105;
        public static int c12 = 0x7f080106;
        public static int c13 = 0x7f080107;
        public static int c2 = 0x7f080108;
        public static int c3 = 0x7f080109;
        public static int c4 = 0x7f08010a;
        public static int c5 = 0x7f08010b;
        public static int c6 = 0x7f08010c;
        public static int c7 = 0x7f08010d;
        public static int c8 = 0x7f08010e;
        public static int c9 = 0x7f08010f;
        public static int cancel_b = 0x7f080110;
        public static int card_bg = 0x7f080111;
        public static int cathy = 0x7f080112;
        public static int chip_1 = 0x7f080113;
        public static int chip_2 = 0x7f080114;
        public static int chip_3 = 0x7f080115;
        public static int chip_4 = 0x7f080116;
        public static int choy = 0x7f080117;
        public static int color_selector = 0x7f080118;
        public static int cristina = 0x7f08012c;
        public static int d1 = 0x7f08012d;
        public static int d10 = 0x7f08012e;
        public static int d11 = 0x7f08012f;
        public static int d12 = 0x7f080130;
        public static int d13 = 0x7f080131;
        public static int d2 = 0x7f080132;
        public static int d3 = 0x7f080133;
        public static int d4 = 0x7f080134;
        public static int d5 = 0x7f080135;
        public static int d6 = 0x7f080136;
        public static int d7 = 0x7f080137;
        public static int d8 = 0x7f080138;
        public static int d9 = 0x7f080139;
        public static int deck1 = 0x7f08013a;
        public static int deck2 = 0x7f08013b;
        public static int deck3 = 0x7f08013c;
        public static int deck4 = 0x7f08013d;
        public static int editboxbg = 0x7f08013e;
        public static int emma = 0x7f08013f;
        public static int flip = 0x7f080140;
        public static int flip2 = 0x7f080141;
        public static int george = 0x7f080142;
        public static int get_b = 0x7f080143;
        public static int gift_ask_button = 0x7f080144;
        public static int gift_notification = 0x7f080145;
        public static int gift_receive_button = 0x7f080146;
        public static int gift_receive_heading = 0x7f080147;
        public static int gift_send_button = 0x7f080148;
        public static int gift_send_heading = 0x7f080149;
        public static int gmail_button = 0x7f08014a;
        public static int goodman = 0x7f08014b;
        public static int guest_1 = 0x7f08014e;
        public static int guest_2 = 0x7f08014f;
        public static int guest_3 = 0x7f080150;
        public static int guest_4 = 0x7f080151;
        public static int guest_6 = 0x7f080152;
        public static int guest_img_white = 0x7f080153;
        public static int h1 = 0x7f080154;
        public static int h10 = 0x7f080155;
        public static int h11 = 0x7f080156;
        public static int h12 = 0x7f080157;
        public static int h13 = 0x7f080158;
        public static int h2 = 0x7f080159;
        public static int h3 = 0x7f08015a;
        public static int h4 = 0x7f08015b;
        public static int h5 = 0x7f08015c;
        public static int h6 = 0x7f08015d;
        public static int h7 = 0x7f08015e;
        public static int h8 = 0x7f08015f;
        public static int h9 = 0x7f080160;
        public static int home_awards_b = 0x7f080161;
        public static int home_balance_bg = 0x7f080162;
        public static int home_bonus_b = 0x7f080163;
        public static int home_buy_b = 0x7f080164;
        public static int home_down_line = 0x7f080165;
        public static int home_feedback_icon = 0x7f080166;
        public static int home_gifts_b = 0x7f080167;
        public static int home_help_b = 0x7f080168;
        public static int home_invite_b = 0x7f080169;
        public static int home_level_increase_bg = 0x7f08016a;
        public static int home_level_value_bg = 0x7f08016b;
        public static int home_multiplayer_mode_icon = 0x7f08016c;
        public static int home_player_bg = 0x7f08016d;
        public static int home_ranking_b = 0x7f08016e;
        public static int home_setting_b = 0x7f08016f;
        public static int home_table_icon = 0x7f080170;
        public static int home_table_icon_locked = 0x7f080171;
        public static int home_up_line = 0x7f080172;
        public static int home_upgrades_b = 0x7f080173;
        public static int home_watch_video_1 = 0x7f080174;
        public static int icon96 = 0x7f080175;
        public static int icon_back = 0x7f080176;
        public static int james = 0x7f080177;
        public static int jane = 0x7f080178;
        public static int jessica = 0x7f080179;
        public static int jessy = 0x7f08017a;
        public static int joe = 0x7f08017b;
        public static int joel = 0x7f08017c;
        public static int john = 0x7f08017d;
        public static int joseph = 0x7f08017e;
        public static int kushagra = 0x7f08017f;
        public static int l_arrow = 0x7f080180;
        public static int l_i_r_setting_no = 0x7f080181;
        public static int l_i_r_setting_yes = 0x7f080182;
        public static int l_spin_but = 0x7f080183;
        public static int l_t_r_gift1000 = 0x7f080184;
        public static int l_t_r_gift1200 = 0x7f080185;
        public static int l_t_r_gift1500 = 0x7f080186;
        public static int l_t_r_gift200 = 0x7f080187;
        public static int l_t_r_gift2000 = 0x7f080188;
        public static int l_t_r_gift3000 = 0x7f080189;
        public static int l_t_r_gift400 = 0x7f08018a;
        public static int l_t_r_gift4000 = 0x7f08018b;
        public static int l_t_r_gift5000 = 0x7f08018c;
        public static int l_t_r_gift600 = 0x7f08018d;
        public static int l_t_r_gift800 = 0x7f08018e;
        public static int l_t_r_gift_cut = 0x7f08018f;
        public static int l_t_r_gift_frnd_list_bar1 = 0x7f080190;
        public static int l_t_r_gift_frnd_list_bar2 = 0x7f080191;
        public static int l_t_r_gift_frnd_pic_bg = 0x7f080192;
        public static int l_t_r_gift_frnd_pic_frame = 0x7f080193;
        public static int l_t_r_gift_header = 0x7f080194;
        public static int let_home_blance = 0x7f080195;
        public static int let_home_button_bar = 0x7f080196;
        public static int let_home_choose_table_buton = 0x7f080197;
        public static int level_star = 0x7f080198;
        public static int linda = 0x7f080199;
        public static int login_fb_b = 0x7f08019a;
        public static int login_guest_b = 0x7f08019b;
        public static int logout = 0x7f08019c;
        public static int ltr_achievement_popup = 0x7f08019d;
        public static int ltr_achievement_tableopenpopup = 0x7f08019e;
        public static int ltr_notification = 0x7f08019f;
        public static int luke = 0x7f0801a0;
        public static int luna = 0x7f0801a1;
        public static int mandy = 0x7f0801a2;
        public static int mariam = 0x7f0801a3;
        public static int martha = 0x7f0801a4;
        public static int max = 0x7f0801a5;
        public static int popup_ok_button = 0x7f0801b2;
        public static int pris = 0x7f0801b3;
        public static int progresshorizontal = 0x7f0801b4;
        public static int result_bg = 0x7f0801b5;
        public static int runa = 0x7f0801b6;
        public static int s1 = 0x7f0801b7;
        public static int s10 = 0x7f0801b8;
        public static int s11 = 0x7f0801b9;
        public static int s12 = 0x7f0801ba;
        public static int s13 = 0x7f0801bb;
        public static int s2 = 0x7f0801bc;
        public static int s3 = 0x7f0801bd;
        public static int s4 = 0x7f0801be;
        public static int s5 = 0x7f0801bf;
        public static int s6 = 0x7f0801c0;
        public static int s7 = 0x7f0801c1;
        public static int s8 = 0x7f0801c2;
        public static int s9 = 0x7f0801c3;
        public static int scott = 0x7f0801c4;
        public static int share_b = 0x7f0801c5;
        public static int sophia = 0x7f0801c6;
        public static int stanley = 0x7f0801c7;
        public static int stat = 0x7f0801c8;
        public static int table1_ante_betarea = 0x7f0801c9;
        public static int table1_arrow = 0x7f0801ca;
        public static int table1_bonus_betarea = 0x7f0801cb;
        public static int table1_bonus_payouts = 0x7f0801cc;
        public static int table1_clear_button = 0x7f0801cd;
        public static int table1_deal_button = 0x7f0801ce;
        public static int table1_first_betarear = 0x7f0801cf;
        public static int table1_fold_button = 0x7f0801d0;
        public static int table1_hand = 0x7f0801d1;
        public static int table1_hand_glow = 0x7f0801d2;
        public static int table1_history = 0x7f0801d3;
        public static int table1_level_box = 0x7f0801d4;
        public static int table1_level_increase_bg = 0x7f0801d5;
        public static int table1_payouts = 0x7f0801d6;
        public static int table1_play_button = 0x7f0801d7;
        public static int table1_plus = 0x7f0801d8;
        public static int table1_pull_back_button = 0x7f0801d9;
        public static int table1_rebet_button = 0x7f0801da;
        public static int table1_score_board = 0x7f0801db;
        public static int table1_secondbetarea = 0x7f0801dc;
        public static int table1_undo_button = 0x7f0801dd;
        public static int table2_ante_betarea = 0x7f0801de;
        public static int table2_bonus_betarea = 0x7f0801df;
        public static int table2_bonus_payouts = 0x7f0801e0;
        public static int table2_clear_button = 0x7f0801e1;
        public static int table2_deal_button = 0x7f0801e2;
        public static int table2_first_betarear = 0x7f0801e3;
        public static int table2_fold_button = 0x7f0801e4;
        public static int table2_history = 0x7f0801e5;
        public static int table2_level_box = 0x7f0801e6;
        public static int table2_level_increase_bg = 0x7f0801e7;
        public static int table2_payouts = 0x7f0801e8;
        public static int table2_play_button = 0x7f0801e9;
        public static int table2_plus = 0x7f0801ea;
        public static int table2_pull_backs_button = 0x7f0801eb;
        public static int table2_rebet_button = 0x7f0801ec;
        public static int table2_score_board = 0x7f0801ed;
        public static int table2_secondbetarea = 0x7f0801ee;
        public static int table2_undo_button = 0x7f0801ef;
        public static int table3_ante_betarea = 0x7f0801f0;
        public static int table3_bonus_betarea = 0x7f0801f1;
        public static int table3_bonus_payouts = 0x7f0801f2;
        public static int table3_clear_button = 0x7f0801f3;
        public static int table3_deal_button = 0x7f0801f4;
        public static int table3_first_betarear = 0x7f0801f5;
        public static int table3_fold_button = 0x7f0801f6;
        public static int table3_history = 0x7f0801f7;
        public static int table3_level_button = 0x7f0801f8;
        public static int table3_level_increase_bg = 0x7f0801f9;
        public static int table3_payouts = 0x7f0801fa;
        public static int table3_play_button = 0x7f0801fb;
        public static int table3_plus = 0x7f0801fc;
        public static int table3_pull_back_button = 0x7f0801fd;
        public static int table3_rebet_button = 0x7f0801fe;
        public static int table3_score_board = 0x7f0801ff;
        public static int table3_secondbetarea = 0x7f080200;
        public static int table3_undo_button = 0x7f080201;
        public static int table4_ante_betarea = 0x7f080202;
        public static int table4_bonus_betarea = 0x7f080203;
        public static int table4_bonus_payouts = 0x7f080204;
        public static int table4_clear_button = 0x7f080205;
        public static int table4_deal_button = 0x7f080206;
        public static int table4_first_betarear = 0x7f080207;
        public static int table4_fold_button = 0x7f080208;
        public static int table4_history = 0x7f080209;
        public static int table4_level_button = 0x7f08020a;
        public static int table4_level_increase_bg = 0x7f08020b;
        public static int table4_payouts = 0x7f08020c;
        public static int table4_play_button = 0x7f08020d;
        public static int table4_plus = 0x7f08020e;
        public static int table4_pull_back_button = 0x7f08020f;
        public static int table4_rebet_button = 0x7f080210;
        public static int table4_score_board = 0x7f080211;
        public static int table4_secondbetarea = 0x7f080212;
        public static int table4_undo_button = 0x7f080213;
        public static int table_bottom_bar = 0x7f080214;
        public static int table_chip_box_dealer = 0x7f080215;
        public static int tim = 0x7f080217;
        public static int timothy = 0x7f080218;
        public static int tm_home_balance = 0x7f080219;
        public static int tm_home_go_button = 0x7f08021a;
        public static int tm_home_leaderboard = 0x7f08021b;
        public static int tm_home_select_1 = 0x7f08021c;
        public static int tm_home_select_2 = 0x7f08021d;
        public static int tm_home_select_3 = 0x7f08021e;
        public static int tm_home_select_bg = 0x7f08021f;
        public static int tm_home_select_heading_bg = 0x7f080220;
        public static int tm_home_select_lock = 0x7f080221;
        public static int tm_home_stats = 0x7f080222;
        public static int tm_home_weekly_button = 0x7f080223;
        public static int tm_lose_bg = 0x7f080224;
        public static int tm_timer = 0x7f080225;
        public static int tm_win_bg = 0x7f080226;
        public static int tournament_1_bg = 0x7f080229;
        public static int tournament_2_bg = 0x7f08022a;
        public static int tournament_ante_bg = 0x7f08022b;
        public static int tournament_bonus_bg = 0x7f08022c;
        public static int tournament_bonus_payouts_bg = 0x7f08022d;
        public static int tournament_bottom_bar_bg = 0x7f08022e;
        public static int tournament_chip_stack = 0x7f08022f;
        public static int tournament_min_max_bg = 0x7f080230;
        public static int tournament_payouts_bg = 0x7f080231;
        public static int tournament_player2_bg = 0x7f080232;
        public static int tournament_player2_image = 0x7f080233;
        public static int tournament_player_bg = 0x7f080234;
        public static int tournament_player_image = 0x7f080235;
        public static int tournament_pull_back_button = 0x7f080236;
        public static int tournament_rebet_button = 0x7f080237;
        public static int tournament_ride_on_button = 0x7f080238;
        public static int tournament_table_bg = 0x7f080239;
        public static int tournament_timer_2 = 0x7f08023a;
        public static int tournament_timer_bg = 0x7f08023b;
        public static int tournament_undo_button = 0x7f08023c;
        public static int translate = 0x7f08023d;
        public static int upgrades_open_button = 0x7f08023e;
    }

    public static final class id {
        private id() {
        }

        public static int achv_chips = 0x7f0a0027;
        public static int achv_line = 0x7f0a0028;
        public static int achv_name = 0x7f0a0029;
        public static int achv_tick = 0x7f0a002a;
        public static int achv_value = 0x7f0a002b;
        public static int action_settings = 0x7f0a003d;
        public static int addon_open = 0x7f0a004e;
        public static int bg = 0x7f0a009c;
        public static int bglist = 0x7f0a009d;
        public static int buy_value = 0x7f0a00a7;
        public static int gobutton = 0x7f0a00d5;
        public static int home_icon_bg = 0x7f0a00d9;
        public static int imageView = 0x7f0a00df;
        public static int imageView2 = 0x7f0a00e0;
        public static int imageView_icon1 = 0x7f0a00e1;
        public static int imageView_icon2 = 0x7f0a00e2;
        public static int imageView_icon3 = 0x7f0a00e3;
        public static int imageView_iconask = 0x7f0a00e4;
        public static int imageView_iconignore = 0x7f0a00e5;
        public static int imageView_iconreceive = 0x7f0a00e6;
        public static int imageView_iconsend = 0x7f0a00e7;
        public static int imageViewbuyitem = 0x7f0a00e8;
        public static int imageViewchip = 0x7f0a00e9;
        public static int imageViewsplash = 0x7f0a00ea;
        public static int img_profile = 0x7f0a00ec;
        public static int imgtouch = 0x7f0a00ed;
        public static int relative = 0x7f0a0121;
        public static int row = 0x7f0a012c;
        public static int row_bg = 0x7f0a012d;
        public static int selected = 0x7f0a013e;
        public static int textView_amount = 0x7f0a0165;
        public static int textView_chips = 0x7f0a0166;
        public static int textView_name = 0x7f0a0167;
        public static int textViewamount = 0x7f0a0168;
        public static int title = 0x7f0a016b;
        public static int tv_balance = 0x7f0a0174;
        public static int tv_level = 0x7f0a0175;
        public static int tv_name = 0x7f0a0176;
        public static int tv_rank = 0x7f0a0177;
        public static int unclock = 0x7f0a0179;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 0x7f0d001c;
        public static int h_achievement = 0x7f0d0037;
        public static int h_buy = 0x7f0d0038;
        public static int h_gift = 0x7f0d0039;
        public static int h_gift_friends = 0x7f0d003a;
        public static int h_giftlist = 0x7f0d003b;
        public static int h_home = 0x7f0d003c;
        public static int h_leaderboard = 0x7f0d003d;
        public static int h_multiplayer = 0x7f0d003e;
        public static int h_room_friends = 0x7f0d003f;
        public static int h_upgrade_item = 0x7f0d0040;
        public static int recivedlist = 0x7f0d0062;
        public static int rules = 0x7f0d0063;
        public static int splash = 0x7f0d0067;
    }

    public static final class menu {
        private menu() {
        }

        public static int menu_main = 0x7f0e0002;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0f0000;
    }

    public static final class raw {
        private raw() {
        }

        public static int button_click = 0x7f110003;
        public static int card_suffel = 0x7f110004;
        public static int carddeal = 0x7f110005;
        public static int chipsback = 0x7f110006;
        public static int nochips = 0x7f110009;
        public static int popup = 0x7f11000b;
        public static int timer = 0x7f11000c;
        public static int winsound = 0x7f11000d;
    }

    public static final class string {
        private string() {
        }

        public static int action_settings = 0x7f12001c;
        public static int app_name = 0x7f120055;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120077;
        public static int default_web_client_id = 0x7f12008b;
        public static int firebase_database_url = 0x7f120090;
        public static int gcm_defaultSenderId = 0x7f120091;
        public static int google_api_key = 0x7f120092;
        public static int google_app_id = 0x7f120093;
        public static int google_crash_reporting_api_key = 0x7f120094;
        public static int google_storage_bucket = 0x7f120095;
        public static int hello_world = 0x7f120096;
        public static int notification_content = 0x7f1200a3;
        public static int notification_content1 = 0x7f1200a4;
        public static int notification_content2 = 0x7f1200a5;
        public static int notification_content3 = 0x7f1200a6;
        public static int notification_content4 = 0x7f1200a7;
        public static int notification_content5 = 0x7f1200a8;
        public static int notification_content6 = 0x7f1200a9;
        public static int notification_title = 0x7f1200aa;
        public static int project_id = 0x7f1200b5;
        public static int rationale_notification = 0x7f1200b8;
        public static int returned_from_app_settings_to_activity = 0x7f1200b9;
        public static int ticker_text = 0x7f1200c3;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_AppCompat_Translucent_NoActionBar_FullScreen = 0x7f130138;
        public static int Theme_Base_MyTheme = 0x7f130139;
    }

    public static final class xml {
        private xml() {
        }

        public static int network_security_config = 0x7f150001;
    }
}
