package com.dalvolin.app;

public final class R {
    private R() {}

    public static final class anim {
        public static int rotate = 2130837548;
        public static int rotate_reverse = 2130837549;

        private anim() {}
    }

    public static final class color {
        public static int ic_launcher_background = 2131034222;

        private color() {}
    }

    public static final class drawable {
        public static int circle_shape = 2131165313;
        public static int circular_progress_bar = 2131165314;
        public static int custom_progress_drawable = 2131165334;
        public static int cut_circle_dash = 2131165335;
        public static int edittext_bg_secure = 2131165341;
        public static int ic_android_black_24dp = 2131165344;
        public static int ic_back = 2131165346;
        public static int ic_launcher_background = 2131165356;
        public static int ic_menu = 2131165360;
        public static int ic_mining_logo = 2131165361;
        public static int ic_refer = 2131165366;
        public static int ic_transfer = 2131165368;
        public static int ic_wallet = 2131165369;
        public static int ic_wheel_graphics = 2131165370;
        public static int menu_btn_bg = 2131165392;
        public static int mining_glow_circle = 2131165393;
        public static int wheel = 2131165448;
        public static int wheel_border = 2131165449;

        private drawable() {}
    }

    public static final class id {
        public static int adProgressBar = 2131230790;
        public static int bottomMenu = 2131230818;
        public static int btnAd1 = 2131230828;
        public static int btnAd10 = 2131230829;
        public static int btnAd2 = 2131230830;
        public static int btnAd3 = 2131230831;
        public static int btnAd4 = 2131230832;
        public static int btnAd5 = 2131230833;
        public static int btnAd6 = 2131230834;
        public static int btnAd7 = 2131230835;
        public static int btnAd8 = 2131230836;
        public static int btnAd9 = 2131230837;
        public static int btnBack = 2131230838;
        public static int btnClaimBonus = 2131230839;
        public static int btnCollect = 2131230840;
        public static int btnCollectCommission = 2131230841;
        public static int btnCopy = 2131230842;
        public static int btnLogin = 2131230843;
        public static int btnMenu = 2131230844;
        public static int btnPopupReceive = 2131230845;
        public static int btnPopupSend = 2131230846;
        public static int btnReceive = 2131230847;
        public static int btnRefer = 2131230848;
        public static int btnReferShortcut = 2131230849;
        public static int btnRegister = 2131230850;
        public static int btnScanQR = 2131230851;
        public static int btnSend = 2131230852;
        public static int btnSendNow = 2131230853;
        public static int btnShare = 2131230854;
        public static int btnShareQR = 2131230855;
        public static int btnSpin = 2131230856;
        public static int btnSubmit = 2131230857;
        public static int btnWalletShortcut = 2131230858;
        public static int btnWatchEarnShortcut = 2131230859;
        public static int codeCard = 2131230882;
        public static int dialogBtn = 2131230913;
        public static int dialogMessage = 2131230914;
        public static int dialogTitle = 2131230915;
        public static int drawerLayout = 2131230932;
        public static int edtAddress = 2131230941;
        public static int edtEmail = 2131230942;
        public static int edtName = 2131230943;
        public static int edtPassword = 2131230944;
        public static int edtReferral = 2131230945;
        public static int etAmount = 2131230952;
        public static int etReceiverUID = 2131230953;
        public static int header = 2131230983;
        public static int historyTitle = 2131230987;
        public static int imgAppLogo = 2131230999;
        public static int imgArrow = 2131231000;
        public static int imgLogo = 2131231001;
        public static int imgLogoPulse = 2131231002;
        public static int imgQRCode = 2131231003;
        public static int imgTxIcon = 2131231004;
        public static int itemAmount = 2131231012;
        public static int itemDate = 2131231013;
        public static int itemReferCycles = 2131231014;
        public static int itemReferLevel = 2131231015;
        public static int itemReferName = 2131231016;
        public static int itemReferReward = 2131231017;
        public static int itemReferStatus = 2131231018;
        public static int itemTo = 2131231019;
        public static int mineCircle = 2131231063;
        public static int miningProgressBar = 2131231065;
        public static int navView = 2131231097;
        public static int nav_games = 2131231098;
        public static int nav_kyc = 2131231099;
        public static int nav_logout = 2131231100;
        public static int nav_profile = 2131231101;
        public static int progressBar = 2131231155;
        public static int qrCard = 2131231158;
        public static int regConfirmPass = 2131231162;
        public static int regEmail = 2131231163;
        public static int regMobile = 2131231164;
        public static int regName = 2131231165;
        public static int regPass = 2131231166;
        public static int regRefer = 2131231167;
        public static int rotateRingInner = 2131231176;
        public static int rotateRingOuter = 2131231177;
        public static int rvReferHistory = 2131231180;
        public static int rvTransactionHistory = 2131231181;
        public static int txtAdCount = 2131231290;
        public static int txtAdStatus = 2131231291;
        public static int txtBalance = 2131231292;
        public static int txtCode = 2131231293;
        public static int txtCommissionAmount = 2131231294;
        public static int txtCount = 2131231295;
        public static int txtGameStatus = 2131231296;
        public static int txtGoToRegister = 2131231297;
        public static int txtLiveMining = 2131231298;
        public static int txtMiningStatus = 2131231299;
        public static int txtMyUID = 2131231300;
        public static int txtName = 2131231301;
        public static int txtProgress = 2131231302;
        public static int txtStatus = 2131231303;
        public static int txtSubTitle = 2131231304;
        public static int txtTimer = 2131231305;
        public static int txtTitle = 2131231306;
        public static int wheelImage = 2131231322;
        public static int wheel_container = 2131231323;

        private id() {}
    }

    public static final class layout {
        public static int activity_form = 2131427356;
        public static int activity_games = 2131427357;
        public static int activity_login = 2131427358;
        public static int activity_mining = 2131427359;
        public static int activity_receive = 2131427360;
        public static int activity_refer = 2131427361;
        public static int activity_register = 2131427362;
        public static int activity_send = 2131427363;
        public static int activity_wallet = 2131427364;
        public static int activity_watch_earn = 2131427365;
        public static int item_refer = 2131427386;
        public static int item_transaction = 2131427387;
        public static int layout_commission_dialog = 2131427388;
        public static int layout_custom_dialog = 2131427389;
        public static int layout_transfer_popup = 2131427390;

        private layout() {}
    }

    public static final class menu {
        public static int drawer_menu = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class string {
        public static int gcm_defaultSenderId = 2131820620;
        public static int google_api_key = 2131820621;
        public static int google_app_id = 2131820622;
        public static int google_crash_reporting_api_key = 2131820623;
        public static int google_storage_bucket = 2131820624;
        public static int project_id = 2131820742;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int MenuButtonStyle = 2131886391;
        public static int MenuButtonTextStyle = 2131886392;

        private style() {}
    }
}
