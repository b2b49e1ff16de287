package com.selrivan.flowd;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int appBackground = 0x7f06001d;

    public static int black = 0x7f060022;

    public static int black_50 = 0x7f060023;

    public static int live_red = 0x7f060077;

    public static int logo_color = 0x7f060078;

    public static int purple_200 = 0x7f06030f;

    public static int purple_500 = 0x7f060310;

    public static int purple_700 = 0x7f060311;

    public static int teal_200 = 0x7f06031e;

    public static int teal_700 = 0x7f06031f;

    public static int transparent = 0x7f060322;

    public static int white = 0x7f060323;

    public static int white_20 = 0x7f060324;

    public static int white_50 = 0x7f060325;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int fab_margin = 0x7f0700b5;

    public static int nav_header_height = 0x7f07032b;

    public static int nav_header_vertical_spacing = 0x7f07032c;

    public static int start_button_w_h_fullscreen = 0x7f07033c;

    public static int start_button_w_h_normal = 0x7f07033d;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline__arrow_down = 0x7f080080;

    public static int baseline_business_center_24 = 0x7f080081;

    public static int baseline_insert_comment = 0x7f080082;

    public static int baseline_menu_24 = 0x7f080083;

    public static int baseline_person_24 = 0x7f080084;

    public static int baseline_quiz_24 = 0x7f080085;

    public static int baseline_search = 0x7f080086;

    public static int baseline_share = 0x7f080087;

    public static int baseline_visibility_24 = 0x7f080088;

    public static int baseline_vpn_key_24 = 0x7f080089;

    public static int bg_round_rect_white_50 = 0x7f080090;

    public static int circle_blue = 0x7f08009e;

    public static int circle_orage = 0x7f08009f;

    public static int cob = 0x7f0800a7;

    public static int content_copy = 0x7f0800bb;

    public static int digital = 0x7f0800c3;

    public static int email_icon = 0x7f0800c4;

    public static int ic_account_circle = 0x7f080126;

    public static int ic_announcement = 0x7f080127;

    public static int ic_arrow_back_white = 0x7f080129;

    public static int ic_attach_file_white = 0x7f08012a;

    public static int ic_backup_grey600 = 0x7f08012b;

    public static int ic_book_grey = 0x7f08012c;

    public static int ic_camera = 0x7f08012d;

    public static int ic_camera_white = 0x7f08012e;

    public static int ic_clear_grey = 0x7f080130;

    public static int ic_create = 0x7f080132;

    public static int ic_create1 = 0x7f080133;

    public static int ic_cross_white = 0x7f080134;

    public static int ic_down_arrow = 0x7f080135;

    public static int ic_download = 0x7f080136;

    public static int ic_error_grey = 0x7f080137;

    public static int ic_exit_to_app_grey = 0x7f080138;

    public static int ic_exo_icon_fastforward = 0x7f080139;

    public static int ic_exo_icon_pause = 0x7f08013a;

    public static int ic_exo_icon_play = 0x7f08013b;

    public static int ic_exo_icon_rewind = 0x7f08013c;

    public static int ic_explore = 0x7f08013d;

    public static int ic_favorite = 0x7f08013e;

    public static int ic_favorite_outline_white = 0x7f08013f;

    public static int ic_favorite_red = 0x7f080140;

    public static int ic_format_quote_grey600_24dp = 0x7f080141;

    public static int ic_forum_grey600 = 0x7f080142;

    public static int ic_fullscreen = 0x7f080143;

    public static int ic_fullscreen_exit = 0x7f080144;

    public static int ic_group_grey = 0x7f080145;

    public static int ic_help_grey = 0x7f080146;

    public static int ic_help_grey600_24dp = 0x7f080147;

    public static int ic_history = 0x7f080148;

    public static int ic_https_grey600_24dp = 0x7f080149;

    public static int ic_info_outline = 0x7f08014a;

    public static int ic_input_grey600_24dp = 0x7f08014b;

    public static int ic_insert_comment_white = 0x7f08014c;

    public static int ic_language_grey600_24dp = 0x7f08014e;

    public static int ic_launcher_background = 0x7f08014f;

    public static int ic_launcher_foreground = 0x7f080150;

    public static int ic_live_help_grey = 0x7f080151;

    public static int ic_lock_grey = 0x7f080152;

    public static int ic_lock_outline_grey600_24dp = 0x7f080153;

    public static int ic_mic_none_white = 0x7f080157;

    public static int ic_mode_comment = 0x7f080158;

    public static int ic_more_vert_white = 0x7f080159;

    public static int ic_navigation_white = 0x7f08015e;

    public static int ic_notifications = 0x7f08015f;

    public static int ic_notifications_grey = 0x7f080160;

    public static int ic_notifications_none_grey = 0x7f080161;

    public static int ic_panorama_fisheye_grey = 0x7f080162;

    public static int ic_perm_identity_white = 0x7f080163;

    public static int ic_play_circle = 0x7f080164;

    public static int ic_play_shopping_bag = 0x7f080165;

    public static int ic_redeem_grey = 0x7f080166;

    public static int ic_refresh_black = 0x7f080167;

    public static int ic_reorder_grey = 0x7f080168;

    public static int ic_school_grey = 0x7f08016b;

    public static int ic_search_white = 0x7f08016d;

    public static int ic_send_grey = 0x7f08016e;

    public static int ic_send_white = 0x7f08016f;

    public static int ic_share_white = 0x7f080170;

    public static int ic_thumb_up_grey = 0x7f080171;

    public static int ic_views = 0x7f080172;

    public static int icon = 0x7f080173;

    public static int img_logo = 0x7f080174;

    public static int likefalse_1_2 = 0x7f080175;

    public static int likefalse_1_4 = 0x7f080176;

    public static int likefalse_1_7 = 0x7f080177;

    public static int likefalse_9 = 0x7f080178;

    public static int loading = 0x7f080179;

    public static int loading_bg = 0x7f08017a;

    public static int logo = 0x7f08017b;

    public static int students = 0x7f0801d6;
  }

  public static final class font {
    private font() {}

    public static int en_med = 0x7f090000;

    public static int enh = 0x7f090001;

    public static int med = 0x7f090002;

    public static int sans = 0x7f090004;
  }

  public static final class id {
    private id() {}

    public static int _coordinator = 0x7f0a001e;

    public static int acct_name = 0x7f0a0041;

    public static int acct_num = 0x7f0a0042;

    public static int add_post = 0x7f0a005b;

    public static int allcourses = 0x7f0a0062;

    public static int announce_text = 0x7f0a0066;

    public static int ans = 0x7f0a0067;

    public static int answer_close = 0x7f0a0068;

    public static int answr = 0x7f0a0069;

    public static int answrx = 0x7f0a006a;

    public static int app_icon = 0x7f0a006d;

    public static int appbar = 0x7f0a006e;

    public static int attach = 0x7f0a0072;

    public static int away = 0x7f0a0077;

    public static int b1 = 0x7f0a0078;

    public static int bank_name = 0x7f0a007b;

    public static int bar = 0x7f0a007c;

    public static int barrier_left = 0x7f0a007e;

    public static int barrier_right = 0x7f0a007f;

    public static int blogin = 0x7f0a0087;

    public static int bottomnavigation1 = 0x7f0a008b;

    public static int btn_linear = 0x7f0a0091;

    public static int button2 = 0x7f0a0093;

    public static int cCode = 0x7f0a0095;

    public static int cardview1 = 0x7f0a009a;

    public static int chip_cat = 0x7f0a00a6;

    public static int circleimageview1 = 0x7f0a00a9;

    public static int circular_progress = 0x7f0a00aa;

    public static int close = 0x7f0a00b0;

    public static int comm = 0x7f0a00b3;

    public static int comm_count = 0x7f0a00b4;

    public static int contact_btn = 0x7f0a00b8;

    public static int content = 0x7f0a00ba;

    public static int coordinator = 0x7f0a00be;

    public static int course_title = 0x7f0a00c1;

    public static int cross_im = 0x7f0a00c3;

    public static int divider = 0x7f0a00e4;

    public static int divider2 = 0x7f0a00e5;

    public static int divider3 = 0x7f0a00e6;

    public static int divider_kin = 0x7f0a00e7;

    public static int download = 0x7f0a00e8;

    public static int drawer = 0x7f0a00f1;

    public static int edit = 0x7f0a00fa;

    public static int edit_img = 0x7f0a00fb;

    public static int edittext1 = 0x7f0a00fd;

    public static int edittext2 = 0x7f0a00fe;

    public static int edittext3 = 0x7f0a00ff;

    public static int edittext4 = 0x7f0a0100;

    public static int edittext5 = 0x7f0a0101;

    public static int edittext6 = 0x7f0a0102;

    public static int edittext7 = 0x7f0a0103;

    public static int email_edittext = 0x7f0a0105;

    public static int email_linear = 0x7f0a0106;

    public static int enrol_button = 0x7f0a010b;

    public static int error_linear = 0x7f0a010e;

    public static int exam_button = 0x7f0a010f;

    public static int exo_ffwd = 0x7f0a0121;

    public static int exo_go_live = 0x7f0a0124;

    public static int exo_play_pause = 0x7f0a012f;

    public static int exo_progress = 0x7f0a0133;

    public static int exo_rew = 0x7f0a0136;

    public static int fbutton = 0x7f0a0146;

    public static int fcode = 0x7f0a0147;

    public static int forgotText = 0x7f0a0158;

    public static int forgot_linear = 0x7f0a0159;

    public static int forgot_txt = 0x7f0a015a;

    public static int frame1 = 0x7f0a015c;

    public static int frame2 = 0x7f0a015d;

    public static int fullscreen = 0x7f0a015f;

    public static int header_tv = 0x7f0a0172;

    public static int hidden = 0x7f0a0173;

    public static int imageview1 = 0x7f0a0180;

    public static int imageview2 = 0x7f0a0181;

    public static int imageview3 = 0x7f0a0182;

    public static int imgCom = 0x7f0a0183;

    public static int imgLike = 0x7f0a0184;

    public static int inst = 0x7f0a0189;

    public static int intructor_name = 0x7f0a018a;

    public static int labout = 0x7f0a0193;

    public static int layout_header_view = 0x7f0a0196;

    public static int lecturer_linear = 0x7f0a0198;

    public static int likes = 0x7f0a019d;

    public static int linear1 = 0x7f0a01a1;

    public static int linear10 = 0x7f0a01a2;

    public static int linear11 = 0x7f0a01a3;

    public static int linear13 = 0x7f0a01a4;

    public static int linear14 = 0x7f0a01a5;

    public static int linear15 = 0x7f0a01a6;

    public static int linear15x = 0x7f0a01a7;

    public static int linear1x = 0x7f0a01a8;

    public static int linear2 = 0x7f0a01a9;

    public static int linear21 = 0x7f0a01aa;

    public static int linear3 = 0x7f0a01ab;

    public static int linear5 = 0x7f0a01ac;

    public static int linear5x = 0x7f0a01ad;

    public static int linear6 = 0x7f0a01ae;

    public static int linear7 = 0x7f0a01af;

    public static int linear8 = 0x7f0a01b0;

    public static int linear9 = 0x7f0a01b1;

    public static int linearAnswer = 0x7f0a01b2;

    public static int linearAnswers = 0x7f0a01b3;

    public static int linearExam = 0x7f0a01b4;

    public static int linearStart = 0x7f0a01b5;

    public static int linear_Image = 0x7f0a01b6;

    public static int linear_announce = 0x7f0a01b7;

    public static int linear_buttons = 0x7f0a01b8;

    public static int linear_content = 0x7f0a01b9;

    public static int linear_exam = 0x7f0a01ba;

    public static int linear_question = 0x7f0a01bb;

    public static int linear_recycler = 0x7f0a01bc;

    public static int linearc = 0x7f0a01bd;

    public static int linearcx = 0x7f0a01be;

    public static int linearlogin = 0x7f0a01bf;

    public static int listview1 = 0x7f0a01c2;

    public static int listview2 = 0x7f0a01c3;

    public static int lname = 0x7f0a01c4;

    public static int login = 0x7f0a01c6;

    public static int login_btn = 0x7f0a01c7;

    public static int login_txt = 0x7f0a01c8;

    public static int main_linear = 0x7f0a01ca;

    public static int msg_text = 0x7f0a01f0;

    public static int msg_text1 = 0x7f0a01f1;

    public static int nav_about = 0x7f0a020a;

    public static int nav_contact = 0x7f0a020b;

    public static int nav_cpassword = 0x7f0a020c;

    public static int nav_help = 0x7f0a020d;

    public static int nav_logout = 0x7f0a020e;

    public static int nav_mentorship = 0x7f0a020f;

    public static int nav_referral = 0x7f0a0210;

    public static int nav_view = 0x7f0a0211;

    public static int nested_scroll_view = 0x7f0a0219;

    public static int notip_count = 0x7f0a0226;

    public static int opt1 = 0x7f0a0239;

    public static int opt2 = 0x7f0a023a;

    public static int opt3 = 0x7f0a023b;

    public static int opt4 = 0x7f0a023c;

    public static int order = 0x7f0a023d;

    public static int page_1 = 0x7f0a0243;

    public static int page_2 = 0x7f0a0244;

    public static int page_3 = 0x7f0a0245;

    public static int parent = 0x7f0a0247;

    public static int pass1 = 0x7f0a024b;

    public static int pass2 = 0x7f0a024c;

    public static int pass_edittext = 0x7f0a024d;

    public static int password_linear = 0x7f0a024e;

    public static int pickedImage = 0x7f0a0254;

    public static int playerView = 0x7f0a0256;

    public static int point_grade = 0x7f0a0257;

    public static int post = 0x7f0a025a;

    public static int post_body = 0x7f0a025c;

    public static int post_btn = 0x7f0a025d;

    public static int post_content = 0x7f0a025e;

    public static int post_date = 0x7f0a025f;

    public static int post_img = 0x7f0a0260;

    public static int post_like = 0x7f0a0261;

    public static int post_link = 0x7f0a0262;

    public static int post_msg = 0x7f0a0263;

    public static int post_pics = 0x7f0a0264;

    public static int post_title = 0x7f0a0265;

    public static int print_button = 0x7f0a0267;

    public static int pro = 0x7f0a0268;

    public static int profi = 0x7f0a0269;

    public static int profile = 0x7f0a026a;

    public static int profile_bg = 0x7f0a026b;

    public static int profile_main = 0x7f0a026c;

    public static int profilebg = 0x7f0a026d;

    public static int profilex = 0x7f0a026e;

    public static int progress = 0x7f0a026f;

    public static int progress_base = 0x7f0a0270;

    public static int progressbar = 0x7f0a0273;

    public static int progressbar1 = 0x7f0a0274;

    public static int question = 0x7f0a0275;

    public static int radiobutton1 = 0x7f0a0278;

    public static int radiobutton2 = 0x7f0a0279;

    public static int radiobutton3 = 0x7f0a027a;

    public static int radiobutton4 = 0x7f0a027b;

    public static int radiogroup1 = 0x7f0a027c;

    public static int recycler = 0x7f0a0280;

    public static int recycler1 = 0x7f0a0281;

    public static int recycler_ans = 0x7f0a0282;

    public static int recyclerview1 = 0x7f0a0283;

    public static int recyclerview2 = 0x7f0a0284;

    public static int ref_bal = 0x7f0a0285;

    public static int ref_code = 0x7f0a0286;

    public static int ref_text = 0x7f0a0287;

    public static int reg_btn = 0x7f0a0288;

    public static int register = 0x7f0a0289;

    public static int register_txt = 0x7f0a028a;

    public static int registration_number = 0x7f0a028b;

    public static int request_button = 0x7f0a028e;

    public static int reset_linear = 0x7f0a028f;

    public static int result_linear = 0x7f0a0290;

    public static int reviewButton = 0x7f0a0294;

    public static int review_button = 0x7f0a0295;

    public static int scrollview1 = 0x7f0a02a7;

    public static int self = 0x7f0a02b5;

    public static int semail = 0x7f0a02b6;

    public static int send_linear = 0x7f0a02b7;

    public static int ssend = 0x7f0a02d3;

    public static int start = 0x7f0a02d5;

    public static int startLinear = 0x7f0a02d7;

    public static int status_text = 0x7f0a02de;

    public static int sub_one = 0x7f0a02e1;

    public static int sub_two = 0x7f0a02e2;

    public static int submit_answer = 0x7f0a02e4;

    public static int suggested = 0x7f0a02e6;

    public static int swipe_refresh = 0x7f0a02eb;

    public static int t1 = 0x7f0a02ec;

    public static int t3 = 0x7f0a02ed;

    public static int tcomm = 0x7f0a02fc;

    public static int text2 = 0x7f0a02fe;

    public static int textResult = 0x7f0a0300;

    public static int textSuggest = 0x7f0a0304;

    public static int textSuggest2 = 0x7f0a0305;

    public static int text_bal = 0x7f0a0307;

    public static int text_referrals = 0x7f0a030b;

    public static int text_title = 0x7f0a030c;

    public static int textdesc = 0x7f0a030d;

    public static int textinputlayout1 = 0x7f0a0314;

    public static int textinputlayout2 = 0x7f0a0315;

    public static int textinputlayout3 = 0x7f0a0316;

    public static int textinputlayout3x = 0x7f0a0317;

    public static int textinputlayout3xd = 0x7f0a0318;

    public static int textinputlayout4 = 0x7f0a0319;

    public static int textinputlayout5 = 0x7f0a031a;

    public static int textinputlayout6 = 0x7f0a031b;

    public static int textview1 = 0x7f0a031d;

    public static int textview1x = 0x7f0a031e;

    public static int textview2 = 0x7f0a031f;

    public static int textview3 = 0x7f0a0320;

    public static int textview4 = 0x7f0a0321;

    public static int textview5 = 0x7f0a0322;

    public static int textview6 = 0x7f0a0323;

    public static int textview7 = 0x7f0a0324;

    public static int textview8 = 0x7f0a0325;

    public static int textviewp = 0x7f0a0326;

    public static int title = 0x7f0a0329;

    public static int titled = 0x7f0a032c;

    public static int tlikes = 0x7f0a032d;

    public static int toggleInfo_im = 0x7f0a032f;

    public static int toolbar = 0x7f0a0330;

    public static int total_ref = 0x7f0a0334;

    public static int txt1 = 0x7f0a0342;

    public static int upload_image = 0x7f0a0347;

    public static int user_bio = 0x7f0a0349;

    public static int user_logo = 0x7f0a034a;

    public static int user_name = 0x7f0a034b;

    public static int videoTimeContainer = 0x7f0a034d;

    public static int viewpager1 = 0x7f0a0356;

    public static int views = 0x7f0a0357;

    public static int vscroll1 = 0x7f0a035c;

    public static int webplayer = 0x7f0a035d;

    public static int webview1 = 0x7f0a035e;

    public static int wrapper = 0x7f0a0368;
  }

  public static final class layout {
    private layout() {}

    public static int activity_account = 0x7f0d001c;

    public static int activity_announcement = 0x7f0d001d;

    public static int activity_comment = 0x7f0d001e;

    public static int activity_exam = 0x7f0d001f;

    public static int activity_exo = 0x7f0d0020;

    public static int activity_forum_post = 0x7f0d0021;

    public static int activity_forum_view = 0x7f0d0022;

    public static int activity_help = 0x7f0d0023;

    public static int activity_home = 0x7f0d0024;

    public static int activity_listv = 0x7f0d0025;

    public static int activity_main = 0x7f0d0026;

    public static int activity_pay = 0x7f0d0027;

    public static int activity_player = 0x7f0d0028;

    public static int activity_profile = 0x7f0d0029;

    public static int activity_referral = 0x7f0d002a;

    public static int activity_register = 0x7f0d002b;

    public static int activity_sentotp = 0x7f0d002c;

    public static int activity_splash = 0x7f0d002d;

    public static int activity_view = 0x7f0d002e;

    public static int audc = 0x7f0d002f;

    public static int bottomnav = 0x7f0d0030;

    public static int custom_comm = 0x7f0d0031;

    public static int custom_forum = 0x7f0d0033;

    public static int custom_grid = 0x7f0d0034;

    public static int custom_profile = 0x7f0d0035;

    public static int custom_test_answer = 0x7f0d0036;

    public static int custom_view = 0x7f0d0037;

    public static int customv = 0x7f0d0038;

    public static int custon_review_dialog = 0x7f0d0039;

    public static int empty = 0x7f0d0049;

    public static int exo_control_view = 0x7f0d004a;

    public static int fragment_forum = 0x7f0d0059;

    public static int fragment_home = 0x7f0d005a;

    public static int fragment_profile = 0x7f0d005b;

    public static int fragment_quiz = 0x7f0d005c;

    public static int horizontal_grid = 0x7f0d005d;

    public static int nav_header = 0x7f0d0091;

    public static int pay = 0x7f0d00a1;
  }

  public static final class menu {
    private menu() {}

    public static int bottomnav = 0x7f0f0000;

    public static int drawer_menu = 0x7f0f0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100001;
  }

  public static final class string {
    private string() {}

    public static int about_text = 0x7f13001b;

    public static int about_tutor = 0x7f13001c;

    public static int account_name = 0x7f13001d;

    public static int account_number = 0x7f13001e;

    public static int already_have_an_account = 0x7f13001f;

    public static int announcement = 0x7f130021;

    public static int app_name = 0x7f130022;

    public static int apply_for_jobs = 0x7f130024;

    public static int bank_name = 0x7f130026;

    public static int blog = 0x7f130027;

    public static int cashout = 0x7f13002e;

    public static int cashoutfoam = 0x7f13002f;

    public static int change_password = 0x7f130030;

    public static int click_to_restart = 0x7f130035;

    public static int contact_us = 0x7f130048;

    public static int contact_via_whatsapp = 0x7f130049;

    public static int copy_icon = 0x7f13004a;

    public static int dont_have_account = 0x7f13004c;

    public static int edit_lecture = 0x7f13004d;

    public static int email_error = 0x7f13004e;

    public static int gcm_defaultSenderId = 0x7f13008a;

    public static int google_api_key = 0x7f13008b;

    public static int google_app_id = 0x7f13008c;

    public static int google_crash_reporting_api_key = 0x7f13008d;

    public static int google_storage_bucket = 0x7f13008e;

    public static int hello_blank_fragment = 0x7f13008f;

    public static int help_center = 0x7f130090;

    public static int https_wwww_flowdiary_com_ng_fa_cashout_php = 0x7f130092;

    public static int image_notification = 0x7f130094;

    public static int instruction = 0x7f130095;

    public static int invitation_code = 0x7f130096;

    public static int learning_progress = 0x7f130098;

    public static int lectureApi = 0x7f130099;

    public static int logo = 0x7f13009a;

    public static int logout = 0x7f13009b;

    public static int my_courses = 0x7f130106;

    public static int no_url = 0x7f130107;

    public static int password_changed = 0x7f130108;

    public static int project_id = 0x7f13010e;

    public static int recommended_courses = 0x7f13010f;

    public static int refer_and_earn = 0x7f130110;

    public static int refer_earn = 0x7f130111;

    public static int referral = 0x7f130112;

    public static int refferal_guide = 0x7f130113;

    public static int replay = 0x7f130114;

    public static int settings = 0x7f130119;

    public static int tips_not_wifi = 0x7f13011d;

    public static int tips_not_wifi_cancel = 0x7f13011e;

    public static int tips_not_wifi_confirm = 0x7f13011f;

    public static int total_invited = 0x7f130120;

    public static int uploadimage = 0x7f130121;

    public static int video_loading_failed = 0x7f130122;

    public static int welcome_text = 0x7f130123;

    public static int welcome_to_flowdiary = 0x7f130124;
  }

  public static final class style {
    private style() {}

    public static int BottomNavigation = 0x7f14011f;

    public static int MyBottomNavigationView = 0x7f14015d;

    public static int MyBottomNavigationView_TextAppearance = 0x7f14015e;

    public static int Theme_Application = 0x7f14024f;

    public static int Theme_Drawertest = 0x7f140256;

    public static int Theme_Drawertest_AppBarOverlay = 0x7f140257;

    public static int Theme_Drawertest_NoActionBar = 0x7f140258;

    public static int Theme_Drawertest_PopupOverlay = 0x7f140259;

    public static int ToolbarSubtitleTheme = 0x7f140316;

    public static int ToolbarTitleTheme = 0x7f140317;

    public static int ToolbarTitleThemes = 0x7f140318;

    public static int jz_popup_toast_anim = 0x7f140492;

    public static int jz_style_dialog_progress = 0x7f140493;
  }
}
