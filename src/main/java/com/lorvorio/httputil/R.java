package com.lorvorio.httputil;

public final class R {

    public static final class array {
        public static final int operateType = 2131099648;
    }

    public static final class color {
        public static final int backColor = 2131165193;
        public static final int black = 2131165188;
        public static final int black_light = 2131165189;
        public static final int black_light_1 = 2131165190;
        public static final int blue = 2131165186;
        public static final int defaultTextColor = 2131165195;
        public static final int detail_bgColor = 2131165194;
        public static final int divider = 2131165192;
        public static final int gold = 2131165204;
        public static final int gray = 2131165206;
        public static final int gray_left_item_text = 2131165211;
        public static final int green = 2131165185;
        public static final int light_black = 2131165196;
        public static final int main_color = 2131165202;
        public static final int other = 2131165210;
        public static final int possible_result_points = 2131165200;
        public static final int pull_refresh_textview = 2131165203;
        public static final int red = 2131165184;
        public static final int redian = 2131165207;
        public static final int result_view = 2131165201;
        public static final int seminar_txt = 2131165197;
        public static final int shenghuo = 2131165208;
        public static final int table_color = 2131165205;
        public static final int transparent = 2131165191;
        public static final int viewfinder_frame = 2131165198;
        public static final int viewfinder_mask = 2131165199;
        public static final int white = 2131165187;
        public static final int yule = 2131165209;
    }

    public static final class drawable {
        public static final int arrow = 2130837617;
        public static final int auth_follow_cb_chd = 2130837620;
        public static final int auth_follow_cb_unc = 2130837621;
        public static final int auth_title_back = 2130837622;
        public static final int btn_back_nor = 2130837640;
        public static final int btn_cancel_back = 2130837641;
        public static final int edittext_back = 2130837685;
        public static final int gray_point = 2130837695;
        public static final int img_cancel = 2130837753;
        public static final int logo_email = 2130837800;
        public static final int logo_kaixin = 2130837801;
        public static final int logo_qq = 2130837802;
        public static final int logo_qzone = 2130837803;
        public static final int logo_renren = 2130837804;
        public static final int logo_shortmessage = 2130837805;
        public static final int logo_sinaweibo = 2130837806;
        public static final int logo_tencentweibo = 2130837807;
        public static final int logo_wechat = 2130837808;
        public static final int logo_wechatfavorite = 2130837809;
        public static final int logo_wechatmoments = 2130837810;
        public static final int pin = 2130837868;
        public static final int progressbar_bg = 2130837881;
        public static final int share_vp_back = 2130837938;
        public static final int ssdk_auth_title_back = 2130837943;
        public static final int ssdk_back_arr = 2130837944;
        public static final int ssdk_logo = 2130837945;
        public static final int ssdk_oks_ptr_ptr = 2130837946;
        public static final int ssdk_oks_shake_to_share_back = 2130837947;
        public static final int ssdk_oks_yaoyiyao = 2130837948;
        public static final int ssdk_title_div = 2130837949;
        public static final int title_back = 2130837960;
        public static final int title_shadow = 2130837965;
        public static final int white_point = 2130837989;
    }

    public static final class id {
        public static final int circleProgressBar = 2131362043;
        public static final int head_arrowImageView = 2131362116;
        public static final int head_contentLayout = 2131362115;
        public static final int head_lastUpdatedTextView = 2131362119;
        public static final int head_progressBar = 2131362117;
        public static final int head_tipsTextView = 2131362118;
        public static final int load_more = 2131362121;
        public static final int progress_msg = 2131362044;
        public static final int progress_percent = 2131362045;
        public static final int pull_to_refresh_progress = 2131362120;
        public static final int relative_progrerss_container = 2131362042;
    }

    public static final class layout {
        public static final int layout_simpleprogressdialog = 2130903111;
        public static final int pull_to_refresh_head = 2130903133;
        public static final int pull_to_refresh_load_more = 2130903134;
    }

    public static final class string {
        public static final int action_settings = 2131230785;
        public static final int app_name = 2131230783;
        public static final int cancel = 2131230720;
        public static final int dialog_cancel = 2131230788;
        public static final int dialog_sure = 2131230787;
        public static final int dialog_title = 2131230786;
        public static final int dialog_update = 2131230789;
        public static final int douban = 2131230760;
        public static final int dropbox = 2131230770;
        public static final int email = 2131230755;
        public static final int evernote = 2131230762;
        public static final int facebook = 2131230751;
        public static final int finish = 2131230721;
        public static final int flickr = 2131230768;
        public static final int foursquare = 2131230765;
        public static final int google_plus_client_inavailable = 2131230739;
        public static final int googleplus = 2131230764;
        public static final int hello_world = 2131230784;
        public static final int instagram = 2131230772;
        public static final int instagram_client_inavailable = 2131230742;
        public static final int kaixin = 2131230754;
        public static final int line = 2131230776;
        public static final int line_client_inavailable = 2131230744;
        public static final int linkedin = 2131230763;
        public static final int list_friends = 2131230729;
        public static final int mingdao = 2131230775;
        public static final int mingdao_share_content = 2131230779;
        public static final int multi_share = 2131230725;
        public static final int neteasemicroblog = 2131230759;
        public static final int p2refresh_doing_end_refresh = 2131230796;
        public static final int p2refresh_doing_head_refresh = 2131230795;
        public static final int p2refresh_end_click_load_more = 2131230792;
        public static final int p2refresh_end_load_more = 2131230791;
        public static final int p2refresh_head_load_more = 2131230790;
        public static final int p2refresh_pull_to_refresh = 2131230794;
        public static final int p2refresh_refresh_lasttime = 2131230797;
        public static final int p2refresh_release_refresh = 2131230793;
        public static final int pinterest = 2131230767;
        public static final int pinterest_client_inavailable = 2131230741;
        public static final int pull_to_refresh = 2131230731;
        public static final int qq = 2131230766;
        public static final int qq_client_inavailable = 2131230740;
        public static final int qzone = 2131230747;
        public static final int refreshing = 2131230733;
        public static final int release_to_refresh = 2131230732;
        public static final int renren = 2131230753;
        public static final int select_one_plat_at_least = 2131230728;
        public static final int shake2share = 2131230734;
        public static final int share = 2131230724;
        public static final int share_canceled = 2131230727;
        public static final int share_completed = 2131230726;
        public static final int share_failed = 2131230730;
        public static final int share_to = 2131230723;
        public static final int share_to_mingdao = 2131230780;
        public static final int share_to_qq = 2131230778;
        public static final int share_to_qzone = 2131230777;
        public static final int share_to_qzone_default = 2131230781;
        public static final int sharing = 2131230722;
        public static final int shortmessage = 2131230756;
        public static final int sinaweibo = 2131230745;
        public static final int sohumicroblog = 2131230757;
        public static final int sohusuishenkan = 2131230758;
        public static final int tencentweibo = 2131230746;
        public static final int tumblr = 2131230769;
        public static final int twitter = 2131230752;
        public static final int use_login_button = 2131230782;
        public static final int vkontakte = 2131230771;
        public static final int website = 2131230736;
        public static final int wechat = 2131230748;
        public static final int wechat_client_inavailable = 2131230738;
        public static final int wechatfavorite = 2131230750;
        public static final int wechatmoments = 2131230749;
        public static final int weibo_oauth_regiseter = 2131230735;
        public static final int weibo_upload_content = 2131230737;
        public static final int yixin = 2131230773;
        public static final int yixin_client_inavailable = 2131230743;
        public static final int yixinmoments = 2131230774;
        public static final int youdao = 2131230761;
    }

    public static final class style {
        public static final int custom_dialog = 2131296256;
        public static final int simple_dialog = 2131296257;
        public static final int simple_dialog2 = 2131296258;
        public static final int text_white_18 = 2131296259;
    }
}
