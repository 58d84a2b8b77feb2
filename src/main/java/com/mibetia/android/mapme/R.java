package com.mibetia.android.mapme;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int bottom_up_splash_screen_image = 2130771980;

    public static final int rotate_progress_bar = 2130772015;
  }

  public static final class color {
    private color() {}

    public static final int algae = 2131034139;

    public static final int black = 2131034146;

    public static final int color_primary = 2131034161;

    public static final int color_primary_dark = 2131034162;

    public static final int dark_grey = 2131034174;

    public static final int dark_jungle_green = 2131034175;

    public static final int gunsmoke = 2131034222;

    public static final int hemlock = 2131034223;

    public static final int ic_launcher_background = 2131034226;

    public static final int light_mustard = 2131034227;

    public static final int mtrl_textinput_default_box_stroke_color = 2131034846;

    public static final int off_green = 2131034853;

    public static final int silver_chalice = 2131034868;

    public static final int silver_sand = 2131034869;

    public static final int white = 2131034878;

    public static final int white_smoke = 2131034879;
  }

  public static final class dimen {
    private dimen() {}

    public static final int _0dp = 2131099648;

    public static final int _100dp = 2131099649;

    public static final int _10dp = 2131099661;

    public static final int _10sp = 2131099663;

    public static final int _14sp = 2131099712;

    public static final int _15dp = 2131099724;

    public static final int _16sp = 2131099738;

    public static final int _18sp = 2131099763;

    public static final int _200dp = 2131099779;

    public static final int _20dp = 2131099790;

    public static final int _20sp = 2131099792;

    public static final int _25dp = 2131099852;

    public static final int _25sp = 2131099854;

    public static final int _30dp = 2131099916;

    public static final int _40dp = 2131100039;

    public static final int _50dp = 2131100162;

    public static final int _5dp = 2131100273;

    public static final int _80dp = 2131100321;

    public static final int _8dp = 2131100342;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_add_new_branch = 2131165340;

    public static final int ic_address_sub_container_tip = 2131165341;

    public static final int ic_animation_background_1 = 2131165342;

    public static final int ic_animation_background_2 = 2131165343;

    public static final int ic_app_logo = 2131165344;

    public static final int ic_back = 2131165346;

    public static final int ic_background = 2131165347;

    public static final int ic_branch_already_addded = 2131165348;

    public static final int ic_eye = 2131165357;

    public static final int ic_eye_slash = 2131165358;

    public static final int ic_launcher_background = 2131165360;

    public static final int ic_launcher_foreground = 2131165361;

    public static final int ic_lock = 2131165362;

    public static final int ic_login_background = 2131165363;

    public static final int ic_logout = 2131165364;

    public static final int ic_mobile = 2131165368;

    public static final int ic_splash_background_1 = 2131165374;

    public static final int ic_splash_background_2 = 2131165375;

    public static final int ic_update_my_location_1 = 2131165376;

    public static final int ic_update_my_location_2 = 2131165377;

    public static final int ic_you_are_at = 2131165378;

    public static final int layer_list_ic_add_new_branch = 2131165379;

    public static final int layer_list_ic_branch_already_added = 2131165380;

    public static final int layer_list_ic_eye = 2131165381;

    public static final int layer_list_ic_eye_slash = 2131165382;

    public static final int layer_list_ic_lock = 2131165383;

    public static final int layer_list_ic_mobile = 2131165384;

    public static final int layer_list_ic_update_my_location_1 = 2131165385;

    public static final int layer_list_ic_update_my_location_2 = 2131165386;

    public static final int shape_color_primary_border_white_container_background = 2131165458;

    public static final int shape_color_primary_container_background = 2131165459;

    public static final int shape_light_mustard_container_background = 2131165460;

    public static final int shape_off_green_container_background = 2131165461;

    public static final int shape_silver_chalice_container_background = 2131165462;

    public static final int shape_silver_sand_border_white_container_background = 2131165463;

    public static final int shape_white_border_container_background = 2131165464;

    public static final int shape_white_container_background_1 = 2131165465;

    public static final int shape_white_container_background_2 = 2131165466;

    public static final int shape_white_smoke_container_background = 2131165467;
  }

  public static final class font {
    private font() {}

    public static final int roboto_regular = 2131230720;

    public static final int roboto_slab_regular = 2131230721;
  }

  public static final class id {
    private id() {}

    public static final int action_choose_vertical_to_login = 2131296314;

    public static final int action_login_to_otp_verification = 2131296319;

    public static final int action_login_to_registration = 2131296320;

    public static final int action_my_location_to_add_new_branch = 2131296326;

    public static final int action_registration_to_otp_verification = 2131296327;

    public static final int addNewBranchFragment = 2131296332;

    public static final int bt_confirm = 2131296363;

    public static final int bt_continue = 2131296364;

    public static final int bt_login = 2131296365;

    public static final int bt_registration = 2131296366;

    public static final int bt_save_or_update = 2131296367;

    public static final int bt_update_my_location = 2131296368;

    public static final int chooseVerticalFragment = 2131296384;

    public static final int circular_progress_bar = 2131296387;

    public static final int cl_add_new_branch_main_container = 2131296388;

    public static final int cl_address_main_container = 2131296389;

    public static final int cl_address_sub_container = 2131296390;

    public static final int cl_choose_vertical_main_container = 2131296391;

    public static final int cl_login_main_container = 2131296392;

    public static final int cl_main_container = 2131296393;

    public static final int cl_registration_main_container = 2131296394;

    public static final int cl_registration_sub_container = 2131296395;

    public static final int cl_resend_otp_container = 2131296396;

    public static final int cl_select_district = 2131296397;

    public static final int cl_select_state = 2131296398;

    public static final int cl_verify_otp_main_container = 2131296399;

    public static final int cl_verify_otp_sub_container = 2131296400;

    public static final int cl_you_are_at_location = 2131296401;

    public static final int et_mobile_number = 2131296466;

    public static final int et_password = 2131296467;

    public static final int fragmentContainerView = 2131296485;

    public static final int iv_add_new_branch_or_update_branch = 2131296523;

    public static final int iv_address_sub_container_tip = 2131296524;

    public static final int iv_animation_background = 2131296525;

    public static final int iv_app_logo = 2131296526;

    public static final int iv_back = 2131296527;

    public static final int iv_logout = 2131296528;

    public static final int iv_update_my_location = 2131296529;

    public static final int iv_you_are_at = 2131296530;

    public static final int ll_add_new_branch_or_update_branch_container = 2131296545;

    public static final int ll_update_my_location = 2131296546;

    public static final int loginFragment = 2131296548;

    public static final int mv_my_location = 2131296610;

    public static final int myLocationFragment = 2131296611;

    public static final int nav_authentication = 2131296612;

    public static final int nav_home = 2131296614;

    public static final int otpVerificationFragment = 2131296637;

    public static final int ov_otp = 2131296640;

    public static final int pb_timer = 2131296651;

    public static final int rb_muthoot_finance = 2131296662;

    public static final int rb_muthoot_money = 2131296663;

    public static final int rb_muthoot_nidhi = 2131296664;

    public static final int registrationFragment = 2131296667;

    public static final int rg_choose_vertical = 2131296669;

    public static final int rl_main_container = 2131296674;

    public static final int spinner_select_district = 2131296735;

    public static final int spinner_select_nbfc = 2131296736;

    public static final int spinner_select_state = 2131296737;

    public static final int sv_add_new_branch = 2131296759;

    public static final int sv_choose_vertical = 2131296760;

    public static final int sv_login = 2131296761;

    public static final int sv_registration = 2131296762;

    public static final int sv_verify_otp = 2131296763;

    public static final int tiet_address = 2131296795;

    public static final int tiet_branch_code = 2131296796;

    public static final int tiet_branch_name = 2131296797;

    public static final int tiet_confirm_password = 2131296798;

    public static final int tiet_email = 2131296799;

    public static final int tiet_employee_code = 2131296800;

    public static final int tiet_employee_name = 2131296801;

    public static final int tiet_land_phone = 2131296802;

    public static final int tiet_landmark = 2131296803;

    public static final int tiet_latitude = 2131296804;

    public static final int tiet_longitude = 2131296805;

    public static final int tiet_mobile_number = 2131296806;

    public static final int tiet_nearest_branch_code = 2131296807;

    public static final int tiet_password = 2131296808;

    public static final int tiet_pin_code = 2131296809;

    public static final int tiet_road = 2131296810;

    public static final int til_address = 2131296811;

    public static final int til_branch_code = 2131296812;

    public static final int til_branch_name = 2131296813;

    public static final int til_confirm_password = 2131296814;

    public static final int til_email = 2131296815;

    public static final int til_employee_code = 2131296816;

    public static final int til_employee_name = 2131296817;

    public static final int til_land_phone = 2131296818;

    public static final int til_landmark = 2131296819;

    public static final int til_latitude = 2131296820;

    public static final int til_longitude = 2131296821;

    public static final int til_mobile_number = 2131296822;

    public static final int til_nearest_branch_code = 2131296823;

    public static final int til_password = 2131296824;

    public static final int til_pin_code = 2131296825;

    public static final int til_road = 2131296826;

    public static final int til_select_nbfc = 2131296827;

    public static final int toolbar = 2131296833;

    public static final int toolbar_container = 2131296834;

    public static final int toolbar_title = 2131296835;

    public static final int tv_add_new_branch_or_update_branch = 2131296847;

    public static final int tv_address = 2131296848;

    public static final int tv_counter_time = 2131296849;

    public static final int tv_did_not_receive_code = 2131296850;

    public static final int tv_get_employee_details = 2131296851;

    public static final int tv_lat_long = 2131296852;

    public static final int tv_login = 2131296853;

    public static final int tv_login_to = 2131296854;

    public static final int tv_new_user = 2131296855;

    public static final int tv_otp_message = 2131296856;

    public static final int tv_resend_otp = 2131296857;

    public static final int tv_retry = 2131296858;

    public static final int tv_version = 2131296859;

    public static final int tv_you_are_at = 2131296860;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_authentication = 2131492892;

    public static final int activity_home = 2131492893;

    public static final int activity_splash = 2131492894;

    public static final int fragment_add_new_branch = 2131492912;

    public static final int fragment_choose_vertical = 2131492913;

    public static final int fragment_login = 2131492914;

    public static final int fragment_my_location = 2131492915;

    public static final int fragment_otp_verification = 2131492916;

    public static final int fragment_registration = 2131492917;

    public static final int view_loader = 2131492982;

    public static final int view_toolbar = 2131492983;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_foreground = 2131623937;

    public static final int ic_launcher_round = 2131623938;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_authentication = 2131689472;

    public static final int nav_home = 2131689473;
  }

  public static final class string {
    private string() {}

    public static final int add_new_branch = 2131820571;

    public static final int address = 2131820572;

    public static final int alert = 2131820573;

    public static final int an_otp_has_been_sent_to_the_mobile_number = 2131820574;

    public static final int app_name = 2131820576;

    public static final int are_you_sure_do_you_really_want_to_logout = 2131820578;

    public static final int branch_already_added = 2131820585;

    public static final int branch_code = 2131820586;

    public static final int branch_name = 2131820587;

    public static final int cancel = 2131820595;

    public static final int colon = 2131820600;

    public static final int confirm = 2131820619;

    public static final int confirm_password = 2131820620;

    public static final int contact_number = 2131820621;

    public static final int continue_to_login = 2131820622;

    public static final int did_not_receive_code = 2131820623;

    public static final int duplicate = 2131820624;

    public static final int email = 2131820625;

    public static final int employee_already_registered = 2131820626;

    public static final int employee_code = 2131820627;

    public static final int employee_code_already_exists_please_login_now = 2131820628;

    public static final int employee_name = 2131820629;

    public static final int enter_otp_received_in_your_registered_mobile_number = 2131820630;

    public static final int failed_to_update_location_details = 2131820636;

    public static final int get_employee_details = 2131820637;

    public static final int google_maps_key = 2131820638;

    public static final int invalid_user = 2131820641;

    public static final int invalid_user_credentials = 2131820642;

    public static final int land_phone = 2131820644;

    public static final int landmark = 2131820645;

    public static final int latitude = 2131820646;

    public static final int locate_me = 2131820647;

    public static final int location_details_already_for_this_branch = 2131820648;

    public static final int location_saved_successfully = 2131820649;

    public static final int location_updated_successfully = 2131820650;

    public static final int login = 2131820651;

    public static final int login_status = 2131820652;

    public static final int login_to = 2131820653;

    public static final int logout = 2131820654;

    public static final int longitude = 2131820655;

    public static final int map_me_requires_location_permission_for_its_proper_working_please_grant_the_permission_in_settings = 2131820671;

    public static final int mobile_number = 2131820694;

    public static final int mobile_number_can_not_be_empty = 2131820695;

    public static final int mobile_number_is_already_registered_in_other_vertical = 2131820696;

    public static final int mobile_number_is_already_registered_in_same_vertical = 2131820697;

    public static final int mobile_number_should_have_10_digits = 2131820698;

    public static final int muthoot_finance = 2131820761;

    public static final int muthoot_money = 2131820762;

    public static final int muthoot_nidhi = 2131820763;

    public static final int my_location = 2131820764;

    public static final int nearest_branch_code = 2131820767;

    public static final int need_approval_from_admin = 2131820768;

    public static final int neighbour_1_contact_number = 2131820769;

    public static final int neighbour_1_name = 2131820770;

    public static final int neighbour_2_contact_number = 2131820771;

    public static final int neighbour_2_name = 2131820772;

    public static final int new_user = 2131820773;

    public static final int new_user_registration = 2131820774;

    public static final int ok = 2131820775;

    public static final int ok_caps = 2131820776;

    public static final int otp_does_not_match = 2131820777;

    public static final int otp_not_verified_please_verify_it_now = 2131820778;

    public static final int otp_verification = 2131820779;

    public static final int otp_verification_pending = 2131820780;

    public static final int otp_verified_successfully_please_login_now = 2131820781;

    public static final int password = 2131820782;

    public static final int password_can_not_be_empty = 2131820783;

    public static final int passwords_do_not_match = 2131820785;

    public static final int permission_needed = 2131820790;

    public static final int pin_code = 2131820791;

    public static final int please_check_your_internet_connection = 2131820792;

    public static final int please_click_back_again_to_exit = 2131820793;

    public static final int please_enter_a_valid_employee_code = 2131820794;

    public static final int please_enter_address = 2131820795;

    public static final int please_enter_branch_code = 2131820796;

    public static final int please_enter_branch_name = 2131820797;

    public static final int please_enter_email = 2131820798;

    public static final int please_enter_employee_code = 2131820799;

    public static final int please_enter_employee_name = 2131820800;

    public static final int please_enter_land_mark = 2131820801;

    public static final int please_enter_land_phone_number = 2131820802;

    public static final int please_enter_mobile_number = 2131820803;

    public static final int please_enter_otp = 2131820804;

    public static final int please_enter_password = 2131820805;

    public static final int please_enter_pin_code = 2131820806;

    public static final int please_enter_road = 2131820807;

    public static final int please_enter_valid_land_phone_number = 2131820808;

    public static final int please_enter_valid_mobile_number = 2131820809;

    public static final int please_enter_valid_otp = 2131820810;

    public static final int please_enter_valid_pin_code = 2131820811;

    public static final int please_proceed_to_get_your_location_updated = 2131820812;

    public static final int please_re_enter_password = 2131820813;

    public static final int please_select_district = 2131820814;

    public static final int please_select_nbfc = 2131820815;

    public static final int please_select_state = 2131820816;

    public static final int please_select_vertical = 2131820817;

    public static final int please_select_your_vertical_to_proceed = 2131820818;

    public static final int please_update_missing_or_incorrect_information_for_assistance_contact_cbs_support_team = 2131820819;

    public static final int please_update_your_location = 2131820820;

    public static final int register = 2131820821;

    public static final int resend_otp = 2131820822;

    public static final int retry = 2131820823;

    public static final int road = 2131820824;

    public static final int save = 2131820825;

    public static final int select_district = 2131820830;

    public static final int select_nbfc = 2131820831;

    public static final int select_state = 2131820832;

    public static final int select_vertical = 2131820833;

    public static final int skip = 2131820836;

    public static final int something_went_wrong_please_try_again = 2131820837;

    public static final int something_wrong_happened_unable_to_complete_registration = 2131820838;

    public static final int success = 2131820840;

    public static final int to_get_latest_features_please_update_your_application = 2131820841;

    public static final int unable_to_access_current_location_please_enable_gps = 2131820842;

    public static final int unable_to_fetch_address_please_try_again_later = 2131820843;

    public static final int update = 2131820844;

    public static final int update_available = 2131820845;

    public static final int update_branch_details = 2131820846;

    public static final int update_caps = 2131820847;

    public static final int update_my_location = 2131820848;

    public static final int user_is_already_registered_with_another_mobile_number = 2131820849;

    public static final int version = 2131820850;

    public static final int you_are_at = 2131820851;

    public static final int you_are_here = 2131820852;
  }

  public static final class style {
    private style() {}

    public static final int Theme_MapMe = 2131886624;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;
  }
}
