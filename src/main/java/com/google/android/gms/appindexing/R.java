package com.google.android.gms.appindexing;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130903124;
        public static final int circleCrop = 2130903138;
        public static final int colorScheme = 2130903157;
        public static final int imageAspectRatio = 2130903239;
        public static final int imageAspectRatioAdjust = 2130903240;
        public static final int scopeUris = 2130903380;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131034163;
        public static final int common_google_signin_btn_text_dark = 2131034164;
        public static final int common_google_signin_btn_text_dark_default = 2131034165;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034166;
        public static final int common_google_signin_btn_text_dark_focused = 2131034167;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034168;
        public static final int common_google_signin_btn_text_light = 2131034169;
        public static final int common_google_signin_btn_text_light_default = 2131034170;
        public static final int common_google_signin_btn_text_light_disabled = 2131034171;
        public static final int common_google_signin_btn_text_light_focused = 2131034172;
        public static final int common_google_signin_btn_text_light_pressed = 2131034173;
        public static final int common_plus_signin_btn_text_dark = 2131034174;
        public static final int common_plus_signin_btn_text_dark_default = 2131034175;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131034176;
        public static final int common_plus_signin_btn_text_dark_focused = 2131034177;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131034178;
        public static final int common_plus_signin_btn_text_light = 2131034179;
        public static final int common_plus_signin_btn_text_light_default = 2131034180;
        public static final int common_plus_signin_btn_text_light_disabled = 2131034181;
        public static final int common_plus_signin_btn_text_light_focused = 2131034182;
        public static final int common_plus_signin_btn_text_light_pressed = 2131034183;

        private color() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165270;
        public static final int common_google_signin_btn_icon_dark = 2131165271;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131165272;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165273;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165274;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131165275;
        public static final int common_google_signin_btn_icon_light = 2131165276;
        public static final int common_google_signin_btn_icon_light_disabled = 2131165277;
        public static final int common_google_signin_btn_icon_light_focused = 2131165278;
        public static final int common_google_signin_btn_icon_light_normal = 2131165279;
        public static final int common_google_signin_btn_icon_light_pressed = 2131165280;
        public static final int common_google_signin_btn_text_dark = 2131165281;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165282;
        public static final int common_google_signin_btn_text_dark_focused = 2131165283;
        public static final int common_google_signin_btn_text_dark_normal = 2131165284;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165285;
        public static final int common_google_signin_btn_text_light = 2131165286;
        public static final int common_google_signin_btn_text_light_disabled = 2131165287;
        public static final int common_google_signin_btn_text_light_focused = 2131165288;
        public static final int common_google_signin_btn_text_light_normal = 2131165289;
        public static final int common_google_signin_btn_text_light_pressed = 2131165290;
        public static final int common_ic_googleplayservices = 2131165291;
        public static final int common_plus_signin_btn_icon_dark = 2131165292;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2131165293;
        public static final int common_plus_signin_btn_icon_dark_focused = 2131165294;
        public static final int common_plus_signin_btn_icon_dark_normal = 2131165295;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2131165296;
        public static final int common_plus_signin_btn_icon_light = 2131165297;
        public static final int common_plus_signin_btn_icon_light_disabled = 2131165298;
        public static final int common_plus_signin_btn_icon_light_focused = 2131165299;
        public static final int common_plus_signin_btn_icon_light_normal = 2131165300;
        public static final int common_plus_signin_btn_icon_light_pressed = 2131165301;
        public static final int common_plus_signin_btn_text_dark = 2131165302;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131165303;
        public static final int common_plus_signin_btn_text_dark_focused = 2131165304;
        public static final int common_plus_signin_btn_text_dark_normal = 2131165305;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131165306;
        public static final int common_plus_signin_btn_text_light = 2131165307;
        public static final int common_plus_signin_btn_text_light_disabled = 2131165308;
        public static final int common_plus_signin_btn_text_light_focused = 2131165309;
        public static final int common_plus_signin_btn_text_light_normal = 2131165310;
        public static final int common_plus_signin_btn_text_light_pressed = 2131165311;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131230796;
        public static final int adjust_width = 2131230797;
        public static final int auto = 2131230805;
        public static final int dark = 2131230864;
        public static final int icon_only = 2131230955;
        public static final int light = 2131230987;
        public static final int none = 2131231111;
        public static final int normal = 2131231112;
        public static final int standard = 2131231209;
        public static final int wide = 2131231425;
        public static final int wrap_content = 2131231428;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296262;

        private integer() {
        }
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131558434;
        public static final int auth_google_play_services_client_google_display_name = 2131558435;
        public static final int common_google_play_services_api_unavailable_text = 2131558441;
        public static final int common_google_play_services_enable_button = 2131558442;
        public static final int common_google_play_services_enable_text = 2131558443;
        public static final int common_google_play_services_enable_title = 2131558444;
        public static final int common_google_play_services_install_button = 2131558445;
        public static final int common_google_play_services_install_text_phone = 2131558446;
        public static final int common_google_play_services_install_text_tablet = 2131558447;
        public static final int common_google_play_services_install_title = 2131558448;
        public static final int common_google_play_services_invalid_account_text = 2131558449;
        public static final int common_google_play_services_invalid_account_title = 2131558450;
        public static final int common_google_play_services_network_error_text = 2131558451;
        public static final int common_google_play_services_network_error_title = 2131558452;
        public static final int common_google_play_services_notification_ticker = 2131558453;
        public static final int common_google_play_services_restricted_profile_text = 2131558454;
        public static final int common_google_play_services_restricted_profile_title = 2131558455;
        public static final int common_google_play_services_sign_in_failed_text = 2131558456;
        public static final int common_google_play_services_sign_in_failed_title = 2131558457;
        public static final int common_google_play_services_unknown_issue = 2131558458;
        public static final int common_google_play_services_unsupported_text = 2131558459;
        public static final int common_google_play_services_unsupported_title = 2131558460;
        public static final int common_google_play_services_update_button = 2131558461;
        public static final int common_google_play_services_update_text = 2131558462;
        public static final int common_google_play_services_update_title = 2131558463;
        public static final int common_google_play_services_updating_text = 2131558464;
        public static final int common_google_play_services_updating_title = 2131558465;
        public static final int common_google_play_services_wear_update_text = 2131558466;
        public static final int common_open_on_phone = 2131558467;
        public static final int common_signin_button_text = 2131558468;
        public static final int common_signin_button_text_long = 2131558469;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {2130903138, 2130903239, 2130903240};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {2130903124, 2130903157, 2130903380};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }
}
