// Stand-in for the QQ SDK's QzonePublish (com.tencent.connect.share): the keys and kind of local
// images posted to QZone.
package com.tencent.connect.share;

public class QzonePublish {

    public static final String PUBLISH_TO_QZONE_KEY_TYPE = "qzone_publish_type";
    public static final int PUBLISH_TO_QZONE_TYPE_PUBLISHMOOD = 3;
    public static final String PUBLISH_TO_QZONE_IMAGE_URL = "qzone_publish_image_url";
}
