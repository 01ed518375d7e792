package com.pelbetra.shop;

public final class R {
    private R() {}

    public static final class attr {
        public static final int icon = 2130772745;
        public static final int title = 2130773381;

        private attr() {}
    }

    public static final class color {
        public static final int black = 2131034152;
        public static final int purple_200 = 2131034727;
        public static final int purple_500 = 2131034728;
        public static final int purple_700 = 2131034729;
        public static final int teal_200 = 2131034746;
        public static final int teal_700 = 2131034747;
        public static final int white = 2131034767;

        private color() {}
    }

    public static final class drawable {
        public static final int home_bg_draw_bonus = 2131165293;
        public static final int home_bg_exchange = 2131165294;
        public static final int home_bg_top = 2131165295;
        public static final int home_bg_white_radius7 = 2131165296;
        public static final int home_img1 = 2131165297;
        public static final int home_img2 = 2131165298;
        public static final int home_img3 = 2131165299;
        public static final int home_img_top = 2131165300;
        public static final int ic_launcher_background = 2131165304;
        public static final int ic_launcher_foreground = 2131165305;
        public static final int img_head_1 = 2131165314;
        public static final int img_head_10 = 2131165315;
        public static final int img_head_11 = 2131165316;
        public static final int img_head_12 = 2131165317;
        public static final int img_head_13 = 2131165318;
        public static final int img_head_14 = 2131165319;
        public static final int img_head_15 = 2131165320;
        public static final int img_head_16 = 2131165321;
        public static final int img_head_17 = 2131165322;
        public static final int img_head_18 = 2131165323;
        public static final int img_head_19 = 2131165324;
        public static final int img_head_2 = 2131165325;
        public static final int img_head_20 = 2131165326;
        public static final int img_head_21 = 2131165327;
        public static final int img_head_22 = 2131165328;
        public static final int img_head_23 = 2131165329;
        public static final int img_head_24 = 2131165330;
        public static final int img_head_25 = 2131165331;
        public static final int img_head_26 = 2131165332;
        public static final int img_head_27 = 2131165333;
        public static final int img_head_28 = 2131165334;
        public static final int img_head_29 = 2131165335;
        public static final int img_head_3 = 2131165336;
        public static final int img_head_30 = 2131165337;
        public static final int img_head_31 = 2131165338;
        public static final int img_head_32 = 2131165339;
        public static final int img_head_33 = 2131165340;
        public static final int img_head_34 = 2131165341;
        public static final int img_head_35 = 2131165342;
        public static final int img_head_36 = 2131165343;
        public static final int img_head_37 = 2131165344;
        public static final int img_head_38 = 2131165345;
        public static final int img_head_39 = 2131165346;
        public static final int img_head_4 = 2131165347;
        public static final int img_head_40 = 2131165348;
        public static final int img_head_5 = 2131165349;
        public static final int img_head_6 = 2131165350;
        public static final int img_head_7 = 2131165351;
        public static final int img_head_8 = 2131165352;
        public static final int img_head_9 = 2131165353;
        public static final int login_bg_confirm_radius12 = 2131165354;
        public static final int login_bg_confirm_radius21 = 2131165355;
        public static final int login_cb = 2131165356;
        public static final int login_cb_agree = 2131165357;
        public static final int login_cb_disagree = 2131165358;
        public static final int main_car = 2131165367;
        public static final int main_car1 = 2131165368;
        public static final int main_home = 2131165369;
        public static final int main_home1 = 2131165370;
        public static final int main_integral = 2131165371;
        public static final int main_integral1 = 2131165372;
        public static final int main_mine = 2131165373;
        public static final int main_mine1 = 2131165374;
        public static final int main_navigation = 2131165375;
        public static final int main_selector_integral = 2131165376;
        public static final int main_selector_mine = 2131165377;
        public static final int main_selector_shop = 2131165378;
        public static final int main_shop = 2131165379;
        public static final int main_shop1 = 2131165380;
        public static final int mine_bg_number = 2131165391;
        public static final int mine_bg_score = 2131165392;
        public static final int mine_bg_white = 2131165393;
        public static final int mine_delete_account_ic_success = 2131165394;
        public static final int mine_dialog_cancel = 2131165395;
        public static final int mine_dialog_confirm = 2131165396;
        public static final int mine_dialog_delete_bg = 2131165397;
        public static final int mine_dialog_delete_bt = 2131165398;
        public static final int mine_head_img = 2131165399;
        public static final int mine_ic_customer_service = 2131165400;
        public static final int mine_ic_delete = 2131165401;
        public static final int mine_ic_delivery_address = 2131165402;
        public static final int mine_ic_logout = 2131165403;
        public static final int mine_ic_privacy_policy = 2131165404;
        public static final int mine_ic_received = 2131165405;
        public static final int mine_ic_right_arrow = 2131165406;
        public static final int mine_ic_to_be_paid = 2131165407;
        public static final int mine_ic_to_be_received = 2131165408;
        public static final int mine_ic_to_be_shipped = 2131165409;
        public static final int mine_img_top = 2131165410;
        public static final int start_logo = 2131165434;

        private drawable() {}
    }

    public static final class id {
        public static final int avatarImage = 2131231032;
        public static final int browserWebView = 2131230832;
        public static final int cbAgreePolicy = 2131230839;
        public static final int container = 2131230866;
        public static final int etPhone = 2131230923;
        public static final int etSmsCode = 2131230924;
        public static final int exchangeRecycler = 2131231033;
        public static final int firstText = 2131231034;
        public static final int ivClose = 2131230977;
        public static final int ivHead = 2131230978;
        public static final int ivIcon = 2131230979;
        public static final int labelText = 2131231035;
        public static final int levelText = 2131231036;
        public static final int llExchange1 = 2131230993;
        public static final int llExchange2 = 2131230994;
        public static final int llExchange3 = 2131230995;
        public static final int llText = 2131230996;
        public static final int main_navigation = 2131231005;
        public static final int nameText = 2131231037;
        public static final int navigationView = 2131231066;
        public static final int navigation_integral = 2131231074;
        public static final int navigation_mine = 2131231075;
        public static final int navigation_shop = 2131231076;
        public static final int orderLayout = 2131231038;
        public static final int osvReceived = 2131231095;
        public static final int osvToBeReceived = 2131231096;
        public static final int osvTobePaid = 2131231097;
        public static final int osvTobeShipped = 2131231098;
        public static final int payLayout = 2131231039;
        public static final int pendingPayStatus = 2131231040;
        public static final int pendingReceiveStatus = 2131231041;
        public static final int pendingReviewStatus = 2131231042;
        public static final int pendingShipStatus = 2131231043;
        public static final int pointsText = 2131231044;
        public static final int prompt_input_field = 2131231119;
        public static final int prompt_message_text = 2131231120;
        public static final int receiveLayout = 2131231045;
        public static final int reviewLayout = 2131231046;
        public static final int rlCustomerService = 2131231132;
        public static final int rlDeleteAccount = 2131231133;
        public static final int rlDeliveryAddress = 2131231134;
        public static final int rlLogout = 2131231135;
        public static final int rlPrivacyPolicy = 2131231136;
        public static final int rvIntegral = 2131231140;
        public static final int scoreText = 2131231047;
        public static final int secondText = 2131231048;
        public static final int shipLayout = 2131231049;
        public static final int shopWebView = 2131231167;
        public static final int timeText = 2131231050;
        public static final int titleText = 2131231051;
        public static final int tvAll = 2131231268;
        public static final int tvApplyDelete = 2131231269;
        public static final int tvCancel = 2131231270;
        public static final int tvConfirm = 2131231271;
        public static final int tvDate = 2131231272;
        public static final int tvGetScore = 2131231273;
        public static final int tvIntegral = 2131231274;
        public static final int tvIntegralChange = 2131231275;
        public static final int tvLogin = 2131231276;
        public static final int tvNikeName = 2131231278;
        public static final int tvNumber = 2131231279;
        public static final int tvRequestSms = 2131231280;
        public static final int tvScore = 2131231282;
        public static final int tvText = 2131231283;
        public static final int tvText2 = 2131231284;
        public static final int tvText3 = 2131231285;
        public static final int tvTitle = 2131231286;
        public static final int tvUserServicePolicy = 2131231287;
        public static final int webView = 2131231052;

        private id() {}
    }

    public static final class layout {
        public static final int activity_browser = 2131427356;
        public static final int activity_login = 2131427357;
        public static final int activity_main = 2131427358;
        public static final int activity_start = 2131427359;
        public static final int dialog_delete_account = 2131427377;
        public static final int dialog_delete_account_success = 2131427378;
        public static final int dialog_delete_account_text = 2131427379;
        public static final int dialog_privacy = 2131427380;
        public static final int fragment_integral = 2131427382;
        public static final int fragment_mine = 2131427383;
        public static final int fragment_shop = 2131427384;
        public static final int item_score_history = 2131427385;
        public static final int mine_order_status_view = 2131427408;
        public static final int prompt_dialog = 2131427456;

        private layout() {}
    }

    public static final class menu {
        public static final int main_menu = 2131492864;

        private menu() {}
    }

    public static final class mipmap {
        public static final int app_logo = 2131558400;
        public static final int ic_launcher = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int main_navigation = 2131623936;

        private navigation() {}
    }

    public static final class string {
        public static final int app_name = 2131755037;
        public static final int dialog_privacy_text = 2131755062;
        public static final int hello_blank_fragment = 2131755074;
        public static final int mine_delete_account_text = 2131755119;
        public static final int mine_dialog_delete_text2 = 2131755120;
        public static final int mine_dialog_delete_text3 = 2131755121;

        private string() {}
    }

    public static final class style {
        public static final int Theme_WeShop = 2131821160;

        private style() {}
    }

    public static final class styleable {
        public static final int OrderStatusView_icon = 0;
        public static final int OrderStatusView_title = 1;
        public static final int[] orderStatusAttrs = new int[]{2130772745, 2130773381};

        private styleable() {}
    }
}
