/*
 * Routes shares to WeChat friends or Moments through WXHelper, and to QQ friends or Qzone through
 * the Tencent instance from QQHelper. The WeChat overloads differ only in content (bitmap, text or
 * web page) and in the scene constant: Session for friends, Timeline for Moments. The QQ and Qzone
 * methods fill a Bundle with the SDK keys for their share type. They all pass the one shared
 * IUiListener, which shows a toast for success, error or cancel and reports nothing back to the
 * caller.
 */
package com.velnofen.zzqf.tool.share.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.sdk.qq.QQHelper;
import com.velnofen.zzqf.wxapi.WXHelper;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzonePublish;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * Describe：分享到微信好友/朋友圈（微信SDK）、QQ好友/QQ空间（QQ SDK）。
 * QQ分享结果经页面 onActivityResult 交给 getShareListener()
 */
public class ShareHelper {

    /**
     * Created once with the singleton and reused by every QQ and Qzone call, so concurrent shares
     * all report through the same toasts.
     */
    private final IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            MyToastUtils.showSuccess("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            // Shows the SDK's errorMessage after a fixed prefix.
            MyToastUtils.showText("分享失败：" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            MyToastUtils.showText("已取消分享");
        }
    };

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final ShareHelper INSTANCE = new ShareHelper();
    }

    /**
     * Returns the same listener object that shareToQQ, shareToQzone and publishToQzone receive.
     */
    public IUiListener getShareListener() {
        return shareListener;
    }

    public void shareToWxFriends(Bitmap bitmap) {
        // WXSceneSession targets a friend chat. The Moments overloads below differ only in passing
        // WXSceneTimeline.
        WXHelper.getInstance().shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToWxFriends(String text) {
        WXHelper.getInstance().shareText(text, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToWxFriends(Bitmap thumb, String url, String title, String desc) {
        WXHelper.getInstance().shareWebPage(thumb, url, title, desc, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToWxMoments(Bitmap bitmap) {
        WXHelper.getInstance().shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareToWxMoments(String text) {
        WXHelper.getInstance().shareText(text, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareToWxMoments(Bitmap thumb, String url, String title, String desc) {
        WXHelper.getInstance().shareWebPage(thumb, url, title, desc, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 图文链接分享给QQ好友
     *
     * @param image 网络图片地址或本地图片路径
     */
    public void shareToQQFriends(Activity activity, String title, String summary, String targetUrl, String image) {
        Bundle params = new Bundle();
        // TYPE_DEFAULT is the link share: title, summary and target URL make up the content, and
        // the image goes under the image-URL key.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, image);
        QQHelper.getInstance().getTencent().shareToQQ(activity, params, shareListener);
    }

    /**
     * 纯图片分享给QQ好友
     */
    public void shareToQQFriends(Activity activity, String localImagePath) {
        Bundle params = new Bundle();
        // An image-only share: the path goes under the local-image key, and no title or link is
        // sent.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, localImagePath);
        QQHelper.getInstance().getTencent().shareToQQ(activity, params, shareListener);
    }

    /**
     * 图文链接分享到QQ空间
     *
     * @param images 图片地址，可为null
     */
    public void shareToQZone(Activity activity, String title, String summary, String targetUrl, ArrayList<String> images) {
        Bundle params = new Bundle();
        // Qzone takes its own type key, IMAGE_TEXT, while the title, summary, URL and image keys
        // are the SHARE_TO_QQ names read through QzoneShare.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        // A null images list becomes an empty one, so the image key is always present in the
        // Bundle.
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images == null ? new ArrayList<>() : images);
        QQHelper.getInstance().getTencent().shareToQzone(activity, params, shareListener);
    }

    /**
     * 本地图片发表到QQ空间
     */
    public void shareToQZone(Activity activity, ArrayList<String> localImages) {
        Bundle params = new Bundle();
        // Uses QzonePublish's mood type and goes through publishToQzone rather than shareToQzone;
        // localImages goes into the Bundle as given.
        params.putInt(QzonePublish.PUBLISH_TO_QZONE_KEY_TYPE, QzonePublish.PUBLISH_TO_QZONE_TYPE_PUBLISHMOOD);
        params.putStringArrayList(QzonePublish.PUBLISH_TO_QZONE_IMAGE_URL, localImages);
        QQHelper.getInstance().getTencent().publishToQzone(activity, params, shareListener);
    }
}
