/*
 * Static configuration read across the app. It holds web addresses derived from one backend root,
 * storage paths under the external storage directory, and mutable location fields. It also holds
 * the relative endpoint paths that requests join to BASE_URL. The final strings are all fixed when
 * the class initializes, so nothing here reacts to later changes of the port property or of
 * storage.
 */
package com.velnofen.zzqf.main;

import android.os.Environment;

import java.io.File;

/**
 * Addresses of the backend and the web pages, the app's folders, the last known location, and
 * the backend's endpoints (paths relative to BASE_URL).
 */
public class Constant {

    /** The backend; the system property zzqf.port points it at another port of this machine. */
    public static final String BASE_URL = "http://localhost:" + System.getProperty("zzqf.port", "8090");
    public static final String WEB_SITE_HOME = BASE_URL + "/";
    /**
     * Built from BASE_URL, so pages under /app/ follow the zzqf.port property as well.
     */
    public static final String WEB_SITE_APP = BASE_URL + "/app/";
    /**
     * Ends in "?", so callers append the query string with no separator.
     */
    public static final String BLESSING_SHARE = BASE_URL + "/h5/blessing/share.html?";

    /**
     * Built from the external storage root; a root of "/sdcard" gives "/sdcard/zzqf". These
     * constants are only path strings and create no folders.
     */
    public static final String BASE_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zzqf";
    /**
     * FILE_PATH and IMG_PATH are sibling subfolders of the same root.
     */
    public static final String FILE_PATH = BASE_FILE_PATH + File.separator + "file";
    public static final String IMG_PATH = BASE_FILE_PATH + File.separator + "image";

    /** Set by LocationHelper. */
    public static String ADDRESS = "";
    /**
     * These fields are mutable and start as placeholders: empty text for the address and city, "0"
     * for the coordinates. Because the coordinates are strings, any code needing numbers must
     * parse them.
     */
    public static String CITY = "";
    public static String LATITUDE = "0";
    public static String LONGITUDE = "0";

    public static final String ADD_COMMENT = "/api/add_comment";
    public static final String APPLY_WITHDRAW = "/api/apply_withdraw";
    public static final String AUTH_APLIPAY = "/api/auth_aplipay";
    public static final String AUTH_PHONE = "/api/auth_phone";
    public static final String BANNER_LIST = "/api/banner_list";
    public static final String BIND_ALIPAY = "/api/bind_alipay";
    public static final String BIND_INVITE_CODE = "/api/bind_invite_code";
    public static final String BIND_PHONE = "/api/bind_phone";
    public static final String BIND_WX = "/api/bind_wx";
    public static final String BLESSING_CANCEL_FOCUS = "/api/blessing_cancel_focus";
    public static final String BLESSING_CANCEL_ZAN = "/api/blessing_cancel_zan";
    public static final String BLESSING_COMMENT_ADD = "/api/blessing_comment_add";
    public static final String BLESSING_COMMENT_DEL = "/api/blessing_comment_del";
    public static final String BLESSING_COMMENT_LIST = "/api/blessing_comment_list";
    public static final String BLESSING_COMPOSE = "/api/blessing_compose";
    public static final String BLESSING_DELETE = "/api/blessing_delete";
    public static final String BLESSING_FOCUS = "/api/blessing_focus";
    public static final String BLESSING_FOCUS_LIST = "/api/blessing_focus_list";
    public static final String BLESSING_LIST = "/api/blessing_list";
    public static final String BLESSING_MUSIC_DETAIL = "/api/blessing_music_detail";
    public static final String BLESSING_MUSIC_GROUP = "/api/blessing_music_group";
    public static final String BLESSING_MUSIC_LIST = "/api/blessing_music_list";
    public static final String BLESSING_MUSIC_TYPE = "/api/blessing_music_type";
    public static final String BLESSING_SHARE_ADD = "/api/blessing_share_add";
    public static final String BLESSING_USER_INFO = "/api/blessing_user_info";
    public static final String BLESSING_ZAN = "/api/blessing_zan";
    public static final String CAPITAL_RECORD_LIST = "/api/capital_record_list";
    public static final String COMMENT_DEL = "/api/comment_del";
    public static final String COMMENT_LIST = "/api/comment_list";
    public static final String COMMENT_NUM = "/api/comment_num";
    /**
     * Channel-specific endpoints carry the JD, PDD or TB suffix, matching the channel constants
     * that ChainChangePopup switches on.
     */
    public static final String COMMODITY_CLASSIFICATION_JD = "/api/commodity_classification_jd";
    public static final String COMMODITY_CLASSIFICATION_PDD = "/api/commodity_classification_pdd";
    public static final String COMMODITY_CLASSIFICATION_TB = "/api/commodity_classification_tb";
    public static final String COMMODITY_IS_SHARE = "/api/commodity_is_share";
    public static final String COMMODITY_JD = "/api/commodity_jd";
    public static final String COMMODITY_JD_DETAILS = "/api/commodity_jd_details";
    public static final String COMMODITY_JD_JF = "/api/commodity_jd_jf";
    public static final String COMMODITY_PDD = "/api/commodity_pdd";
    public static final String COMMODITY_PDD_DETAIL = "/api/commodity_pdd_detail";
    public static final String COMMODITY_PDD_RECOMMENDS = "/api/commodity_pdd_recommends";
    public static final String COMMODITY_TB = "/api/commodity_tb";
    public static final String COMMODITY_TB_DETAILS = "/api/commodity_tb_details";
    public static final String COMMODITY_TB_RECOMMEND = "/api/commodity_tb_recommend";
    public static final String CONFIRM_RECHARGE_ORDER = "/api/confirm_recharge_order";
    public static final String FILE_UPLOAD = "/api/file_upload";
    public static final String FIND_INVITOR = "/api/find_invitor";
    public static final String GET_ACCOUNT = "/api/get_account";
    public static final String GET_ALI_AUTH = "/api/get_ali_auth";
    public static final String GET_BLESSING_AUDIO = "/api/get_blessing_audio";
    public static final String GET_BLESSING_AUDIO_LIST = "/api/get_blessing_audio_list";
    public static final String GET_DEFAULT_BLESSING_VIDEO = "/api/get_default_blessing_video";
    public static final String GET_INFO = "/api/get_info";
    public static final String GET_VERIFY_CODE = "/api/get_verify_code";
    public static final String IS_BIND_PDD = "/api/is_bind_pdd";
    public static final String IS_PRAISED = "/api/is_praised";
    public static final String MEMBER_LIST = "/api/member_list";
    public static final String MEMBER_ORDER_STATISTICS = "/api/member_order_statistics";
    public static final String MEMBER_PROFIT_STATISTICS = "/api/member_profit_statistics";
    public static final String MEMBER_UPGRADE = "/api/member_upgrade";
    public static final String MESSAGE_LIST = "/api/message_list";
    public static final String MODIFY_INFO = "/api/modify_info";
    public static final String MODIFY_PASSWORD = "/api/modify_password";
    public static final String MODIFY_PHONE = "/api/modify_phone";
    public static final String MY_BLESSING = "/api/my_blessing";
    public static final String MY_CONTACTS = "/api/my_contacts";
    public static final String ORDER_LIST = "/api/order_list";
    public static final String PLATFORM_AWARD = "/api/platform_award";
    public static final String PRAISE = "/api/praise";
    public static final String PRAISE_NUM = "/api/praise_num";
    public static final String PROFIT_DETAIL_LIST = "/api/profit_detail_list";
    public static final String REFRESH_INFO = "/api/refresh_info";
    public static final String RESET_PASSWORD = "/api/reset_password";
    public static final String SUBMIT_RECHARGE_ORDER = "/api/submit_recharge_order";
    /**
     * From here on the list is no longer alphabetical, so search the whole class by name before
     * adding an endpoint.
     */
    public static final String NEWS_DETAIL = "/api/news_detail";
    public static final String NEWS_BY_CODE = "/api/news_by_code";
    public static final String NEWS_LIST = "/api/news_list";
    public static final String NEWS_CLASSIFICATION = "/api/news_classification";
    public static final String NEWS_UNINTERESTED = "/api/news_uninterested";
    public static final String COMMUNITY_NEWS = "/api/community_news";
    public static final String COMMUNITY_NEWS_LIST = "/api/community_news_list";
    public static final String GET_RULE = "/api/get_rule";
    public static final String MEMBER_STATISTICS = "/api/member_statistics";
    public static final String APP_UPGRADE = "/api/app_upgrade";
    public static final String PDD_AUTH_URL = "/api/pdd_auth_url";
    public static final String COMMODITY_JD_LINK = "/api/commodity_jd_link";
    public static final String COMMODITY_TB_LINK_CODE = "/api/commodity_tb_link_code";
    public static final String COMMODITY_TB_LINK = "/api/commodity_tb_link";
    public static final String COMMODITY_PDD_LINK = "/api/commodity_pdd_link";
    public static final String COMMODITY_CHAIN_CHANGE = "/api/commodity_chain_change";
    public static final String AUTH_WX = "/api/auth_wx";
    public static final String AUTH_QQ = "/api/auth_qq";
}
