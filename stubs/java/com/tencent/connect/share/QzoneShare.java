// Stand-in for the QQ SDK's QzoneShare (com.tencent.connect.share): the keys and kind of a link
// shared to QZone.
package com.tencent.connect.share;

public class QzoneShare {

    public static final String SHARE_TO_QZONE_KEY_TYPE = "qzone_share_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
    public static final String SHARE_TO_QQ_TITLE = "qzone_share_title";
    public static final String SHARE_TO_QQ_SUMMARY = "qzone_share_summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "qzone_share_target_url";
    public static final String SHARE_TO_QQ_IMAGE_URL = "qzone_share_image_url";
}
