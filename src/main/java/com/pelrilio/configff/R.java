package com.pelrilio.configff;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fadein = 2130771996;
        public static final int fadeout = 2130771997;

        private anim() {
        }
    }

    public static final class color {
        public static final int active = 2131034139;
        public static final int back = 2131034142;
        public static final int backgound_guide = 2131034143;
        public static final int background = 2131034144;
        public static final int background_detail = 2131034145;
        public static final int background_main = 2131034148;
        public static final int black = 2131034151;
        public static final int button_b = 2131034162;
        public static final int button_transform = 2131034165;
        public static final int chose_object = 2131034171;
        public static final int des = 2131034183;
        public static final int des2 = 2131034184;
        public static final int detail1 = 2131034223;
        public static final int detail2 = 2131034224;
        public static final int menu_background = 2131034657;
        public static final int menu_content = 2131034658;
        public static final int mute_click = 2131034710;
        public static final int mute_not_click = 2131034711;
        public static final int native_ads = 2131034712;
        public static final int new_status = 2131034713;
        public static final int next = 2131034714;
        public static final int next2 = 2131034715;
        public static final int primary_color = 2131034719;
        public static final int primary_color_item = 2131034720;
        public static final int purple_200 = 2131034729;
        public static final int purple_500 = 2131034730;
        public static final int purple_700 = 2131034731;
        public static final int selector_click = 2131034739;
        public static final int selector_color = 2131034740;
        public static final int selector_prepare_click = 2131034741;
        public static final int status_bar = 2131034742;
        public static final int teal_200 = 2131034749;
        public static final int teal_700 = 2131034750;
        public static final int text_active = 2131034754;
        public static final int text_body = 2131034755;
        public static final int text_button = 2131034756;
        public static final int text_cancel = 2131034757;
        public static final int text_colo2 = 2131034758;
        public static final int text_color = 2131034759;
        public static final int text_color_item = 2131034760;
        public static final int text_guide = 2131034761;
        public static final int text_language = 2131034762;
        public static final int time = 2131034763;
        public static final int warning = 2131034766;
        public static final int white = 2131034767;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_back = 2131165307;
        public static final int ic_back_logo = 2131165308;
        public static final int ic_baseline_send_24 = 2131165309;
        public static final int ic_bird = 2131165310;
        public static final int ic_bulletproof_vest = 2131165311;
        public static final int ic_change = 2131165312;
        public static final int ic_check = 2131165313;
        public static final int ic_delete = 2131165315;
        public static final int ic_email = 2131165316;
        public static final int ic_guide = 2131165317;
        public static final int ic_guide_en = 2131165318;
        public static final int ic_guide_first = 2131165319;
        public static final int ic_guide_second_en = 2131165320;
        public static final int ic_guide_second_vi = 2131165321;
        public static final int ic_guide_third_en = 2131165322;
        public static final int ic_guide_third_vi = 2131165323;
        public static final int ic_guide_vi = 2131165324;
        public static final int ic_gun = 2131165325;
        public static final int ic_help = 2131165326;
        public static final int ic_image = 2131165327;
        public static final int ic_language = 2131165329;
        public static final int ic_logo = 2131165330;
        public static final int ic_menu = 2131165334;
        public static final int ic_not_internet = 2131165339;
        public static final int ic_placeholder = 2131165340;
        public static final int ic_policy = 2131165341;
        public static final int ic_rating = 2131165342;
        public static final int ic_response = 2131165343;
        public static final int ic_share = 2131165344;
        public static final int selector_change_model_exit = 2131165386;
        public static final int selector_close = 2131165387;
        public static final int selector_item = 2131165388;
        public static final int shape_active = 2131165389;
        public static final int shape_ads = 2131165390;
        public static final int shape_background_detail = 2131165391;
        public static final int shape_button = 2131165392;
        public static final int shape_button_choose_model = 2131165393;
        public static final int shape_change_model = 2131165394;
        public static final int shape_chose_object = 2131165395;
        public static final int shape_dialog = 2131165396;
        public static final int shape_navite_ads2 = 2131165397;
        public static final int shape_navite_ads3 = 2131165398;
        public static final int shape_new_detail = 2131165399;
        public static final int shape_return = 2131165400;
        public static final int shape_save = 2131165401;

        private drawable() {
        }
    }

    public static final class font {
        public static final int gulzar_regular = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static final int bt_active = 2131296362;
        public static final int bt_call_action = 2131296363;
        public static final int bt_choose_image = 2131296364;
        public static final int bt_choose_model = 2131296365;
        public static final int bt_decide_delete = 2131296366;
        public static final int bt_login = 2131296367;
        public static final int bt_move_free_fire = 2131296368;
        public static final int bt_save_language = 2131296369;
        public static final int bt_time = 2131296370;
        public static final int bt_update = 2131296371;
        public static final int bt_update_file = 2131296372;
        public static final int bt_update_image = 2131296373;
        public static final int bt_update_root = 2131296374;
        public static final int btn_choose_file = 2131296375;
        public static final int btn_preview = 2131296376;
        public static final int cl_header = 2131296400;
        public static final int cl_main = 2131296401;
        public static final int dl_main = 2131296445;
        public static final int et_message = 2131296470;
        public static final int et_name = 2131296471;
        public static final int et_pas = 2131296472;
        public static final int fbErrorApp = 2131296477;
        public static final int fbErrorGun = 2131296478;
        public static final int fbErrorGunMax = 2131296479;
        public static final int fbErrorOutfit = 2131296480;
        public static final int fbErrorOutfitMax = 2131296481;
        public static final int fl_navite_ads = 2131296492;
        public static final int item_chose_model = 2131296535;
        public static final int item_delete_skin = 2131296536;
        public static final int item_guide = 2131296537;
        public static final int item_language = 2131296538;
        public static final int item_policy = 2131296539;
        public static final int item_rate = 2131296540;
        public static final int item_response = 2131296541;
        public static final int item_share = 2131296542;
        public static final int iv = 2131296544;
        public static final int iv_back = 2131296545;
        public static final int iv_back_guide = 2131296546;
        public static final int iv_english = 2131296547;
        public static final int iv_guide_1 = 2131296548;
        public static final int iv_guide_2 = 2131296549;
        public static final int iv_guide_3 = 2131296550;
        public static final int iv_guide_open_app = 2131296551;
        public static final int iv_image_internet = 2131296552;
        public static final int iv_logo = 2131296553;
        public static final int iv_logo_ads = 2131296554;
        public static final int iv_menu = 2131296555;
        public static final int iv_outfit = 2131296556;
        public static final int iv_package = 2131296557;
        public static final int iv_preview = 2131296558;
        public static final int iv_send = 2131296559;
        public static final int iv_vietnamese = 2131296560;
        public static final int iv_weapon = 2131296561;
        public static final int layout_image = 2131296566;
        public static final int ll = 2131296576;
        public static final int ll_guide = 2131296577;
        public static final int ll_radio_group = 2131296578;
        public static final int ll_time = 2131296579;
        public static final int mv_ads = 2131296639;
        public static final int nv_main = 2131296658;
        public static final int pb = 2131296674;
        public static final int pb_dowload = 2131296675;
        public static final int pb_upload = 2131296676;
        public static final int rb_ff = 2131296686;
        public static final int rb_ff_max = 2131296687;
        public static final int rb_ffmax = 2131296688;
        public static final int rb_gun = 2131296689;
        public static final int rb_outfit = 2131296690;
        public static final int rcv_admin = 2131296691;
        public static final int rg = 2131296695;
        public static final int rg_model = 2131296696;
        public static final int rg_type = 2131296697;
        public static final int rv_item_new = 2131296704;
        public static final int rv_weapon = 2131296705;
        public static final int srl = 2131296755;
        public static final int title = 2131296804;
        public static final int tv = 2131296819;
        public static final int tv_1 = 2131296820;
        public static final int tv_2 = 2131296821;
        public static final int tv_3 = 2131296822;
        public static final int tv_active = 2131296823;
        public static final int tv_active_2 = 2131296824;
        public static final int tv_body_permission = 2131296825;
        public static final int tv_cancel = 2131296826;
        public static final int tv_cancel_language = 2131296827;
        public static final int tv_check_name = 2131296828;
        public static final int tv_chose_model_exit = 2131296829;
        public static final int tv_chose_model_exit_version = 2131296830;
        public static final int tv_click_permission = 2131296831;
        public static final int tv_close_guide_first = 2131296832;
        public static final int tv_content = 2131296833;
        public static final int tv_decide_cancel = 2131296834;
        public static final int tv_default = 2131296835;
        public static final int tv_des = 2131296836;
        public static final int tv_des_ads = 2131296837;
        public static final int tv_english = 2131296838;
        public static final int tv_filename = 2131296839;
        public static final int tv_get_time = 2131296840;
        public static final int tv_guide = 2131296841;
        public static final int tv_help = 2131296842;
        public static final int tv_language = 2131296843;
        public static final int tv_loading = 2131296844;
        public static final int tv_logo = 2131296845;
        public static final int tv_model = 2131296846;
        public static final int tv_name = 2131296847;
        public static final int tv_name_ads = 2131296848;
        public static final int tv_name_file_chose = 2131296849;
        public static final int tv_name_image = 2131296850;
        public static final int tv_new = 2131296851;
        public static final int tv_not_install_exit = 2131296852;
        public static final int tv_pas = 2131296853;
        public static final int tv_time = 2131296854;
        public static final int tv_title = 2131296855;
        public static final int tv_title_delete = 2131296856;
        public static final int tv_title_detail = 2131296857;
        public static final int tv_title_language = 2131296858;
        public static final int tv_title_permission = 2131296859;
        public static final int tv_title_skin = 2131296860;
        public static final int tv_type = 2131296861;
        public static final int tv_vietnamese = 2131296862;
        public static final int view = 2131296869;
        public static final int view2 = 2131296870;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_admin = 2131492892;
        public static final int activity_admin_preview = 2131492893;
        public static final int activity_admin_update = 2131492894;
        public static final int activity_guide = 2131492895;
        public static final int activity_login = 2131492896;
        public static final int activity_response = 2131492897;
        public static final int activity_splat = 2131492898;
        public static final int activity_user_all_file = 2131492899;
        public static final int activity_user_detail = 2131492900;
        public static final int activity_user_main = 2131492901;
        public static final int alert_access_permission_again = 2131492902;
        public static final int alert_choose_language = 2131492903;
        public static final int alert_choose_model = 2131492904;
        public static final int alert_delete = 2131492905;
        public static final int alert_move_free_fire = 2131492906;
        public static final int alert_not_installed = 2131492907;
        public static final int alert_not_internet = 2131492908;
        public static final int item_admin = 2131492928;
        public static final int item_user_detail_adpater = 2131492929;
        public static final int item_user_main_adpater = 2131492930;
        public static final int layout_guide_open_app = 2131492931;
        public static final int layout_navigation_header = 2131492932;
        public static final int navite_ads = 2131492981;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_navigation = 2131558402;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Yes = 2131820544;
        public static final int a_feedback = 2131820545;
        public static final int about = 2131820573;
        public static final int ac_guide = 2131820574;
        public static final int activated_button = 2131820575;
        public static final int active = 2131820576;
        public static final int active2 = 2131820577;
        public static final int active3 = 2131820578;
        public static final int active_success = 2131820579;
        public static final int admin_chose = 2131820580;
        public static final int admin_preview = 2131820581;
        public static final int admin_request_delete = 2131820582;
        public static final int admin_toast = 2131820583;
        public static final int admin_update = 2131820584;
        public static final int admin_update_title = 2131820585;
        public static final int ads = 2131820586;
        public static final int app_name = 2131820588;
        public static final int appname = 2131820590;
        public static final int body_installed = 2131820591;
        public static final int body_internet = 2131820592;
        public static final int body_permission = 2131820593;
        public static final int btn_choose_image = 2131820596;
        public static final int btn_date = 2131820597;
        public static final int btn_show_data = 2131820598;
        public static final int btn_upload_file = 2131820599;
        public static final int button_permission = 2131820600;
        public static final int change_model = 2131820601;
        public static final int check_download = 2131820605;
        public static final int choose_account = 2131820607;
        public static final int choose_file = 2131820608;
        public static final int choose_image = 2131820609;
        public static final int choose_model = 2131820610;
        public static final int chose_model = 2131820611;
        public static final int close = 2131820613;
        public static final int clothes = 2131820614;
        public static final int collection_gun = 2131820615;
        public static final int collection_outfit = 2131820616;
        public static final int config_ff = 2131820635;
        public static final int content_des = 2131820636;
        public static final int date_of_month = 2131820638;
        public static final int decide_delete = 2131820639;
        public static final int decide_delete_2 = 2131820640;
        public static final int default_web_client_id = 2131820641;
        public static final int delete = 2131820643;
        public static final int delete_skin = 2131820644;
        public static final int delete_success = 2131820645;
        public static final int des = 2131820646;
        public static final int des_3 = 2131820647;
        public static final int description = 2131820648;
        public static final int dialog_not_installed_ff = 2131820649;
        public static final int dialog_not_installed_ff_max = 2131820650;
        public static final int done = 2131820651;
        public static final int dowload = 2131820652;
        public static final int english = 2131820653;
        public static final int exit = 2131820655;
        public static final int exit2 = 2131820656;
        public static final int feedback = 2131820663;
        public static final int feedback_1 = 2131820664;
        public static final int feedback_2 = 2131820665;
        public static final int feedback_3 = 2131820666;
        public static final int feedback_4 = 2131820667;
        public static final int feedback_5 = 2131820668;
        public static final int firebase_database_url = 2131820669;
        public static final int free_fire = 2131820670;
        public static final int free_fire_max = 2131820671;
        public static final int gcm_defaultSenderId = 2131820672;
        public static final int get_link_image = 2131820673;
        public static final int google_api_key = 2131820674;
        public static final int google_app_id = 2131820675;
        public static final int google_crash_reporting_api_key = 2131820676;
        public static final int google_storage_bucket = 2131820677;
        public static final int guide = 2131820678;
        public static final int guide_1 = 2131820679;
        public static final int guide_2 = 2131820680;
        public static final int guide_3 = 2131820681;
        public static final int guide_4 = 2131820682;
        public static final int infor = 2131820685;
        public static final int input_name = 2131820686;
        public static final int installed = 2131820687;
        public static final int language = 2131820690;
        public static final int link_image = 2131820700;
        public static final int loading = 2131820701;
        public static final int login = 2131820702;
        public static final int name = 2131820774;
        public static final int name_login = 2131820775;
        public static final int need_update = 2131820776;
        public static final int new_status = 2131820777;
        public static final int next_to_continue = 2131820778;
        public static final int not_active_button = 2131820779;
        public static final int not_installed = 2131820780;
        public static final int open_free_fire = 2131820788;
        public static final int outfit = 2131820789;
        public static final int package_new = 2131820790;
        public static final int password = 2131820791;
        public static final int policy = 2131820797;
        public static final int preview = 2131820798;
        public static final int project_id = 2131820799;
        public static final int rate = 2131820800;
        public static final int response = 2131820801;
        public static final int save = 2131820809;
        public static final int select = 2131820811;
        public static final int selected_file = 2131820812;
        public static final int settting = 2131820813;
        public static final int share = 2131820814;
        public static final int status = 2131820815;
        public static final int submit = 2131820817;
        public static final int title_choose_language = 2131820818;
        public static final int title_delete = 2131820819;
        public static final int title_internet = 2131820820;
        public static final int title_language = 2131820821;
        public static final int title_permission = 2131820822;
        public static final int title_success = 2131820823;
        public static final int title_success2 = 2131820824;
        public static final int title_version = 2131820825;
        public static final int titlte_installed = 2131820826;
        public static final int toast_admin = 2131820827;
        public static final int toast_fail = 2131820828;
        public static final int toast_success = 2131820829;
        public static final int type = 2131820830;
        public static final int type_mod = 2131820831;
        public static final int update_file = 2131820832;
        public static final int update_file_root = 2131820833;
        public static final int update_image = 2131820834;
        public static final int update_name = 2131820835;
        public static final int upload_to_firestore = 2131820836;
        public static final int vietnamese = 2131820837;
        public static final int weapon = 2131820838;
        public static final int weapon2 = 2131820839;
        public static final int weapons = 2131820840;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_ConfigFf = 2131886611;
        public static final int WindowAnimationStyle = 2131887140;
        public static final int progressBarBlue = 2131887141;

        private style() {
        }
    }
}
